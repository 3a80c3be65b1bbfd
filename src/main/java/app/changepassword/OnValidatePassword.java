/*
 * A PasswordViewEvent that carries one flag saying whether the password passed validation, with
 * equality and hashing based on that flag.
 */
package app.changepassword;

import com.google.android.gms.internal.ads.i90;

public final class OnValidatePassword extends PasswordViewEvent {
    public final boolean isValid;

    public OnValidatePassword(boolean isValid) {
        this.isValid = isValid;
    }

    /**
     * Two instances are equal exactly when their isValid flags agree, so OnValidatePassword(false)
     * equals any other OnValidatePassword(false) and hashes the same.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnValidatePassword)) {
            return false;
        }
        return this.isValid == ((OnValidatePassword) obj).isValid;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isValid);
    }

    public final String toString() {
        return i90.p(new StringBuilder("OnValidatePassword(isValid="), this.isValid, ')');
    }
}
