/*
 * A PasswordViewEvent that carries one flag saying whether the repeated password matched, with
 * equality and hashing based on that flag.
 */
package app.changepassword;

import com.google.android.gms.internal.ads.i90;

public final class OnMatchRepeatPassword extends PasswordViewEvent {
    public final boolean isMatch;

    public OnMatchRepeatPassword(boolean isMatch) {
        this.isMatch = isMatch;
    }

    /**
     * Two instances are equal exactly when their isMatch flags agree, so
     * OnMatchRepeatPassword(true) equals any other OnMatchRepeatPassword(true) and hashes the
     * same.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnMatchRepeatPassword)) {
            return false;
        }
        return this.isMatch == ((OnMatchRepeatPassword) obj).isMatch;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isMatch);
    }

    public final String toString() {
        return i90.p(new StringBuilder("OnMatchRepeatPassword(isMatch="), this.isMatch, ')');
    }
}
