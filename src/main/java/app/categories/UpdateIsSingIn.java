/*
 * Event that carries the boolean isSingIn. It is compared and hashed by that flag only, so there
 * are exactly two distinct values.
 */
package app.categories;

import com.google.android.gms.internal.ads.i90;

public final class UpdateIsSingIn extends ViewEvent {
    public final boolean isSingIn;

    public UpdateIsSingIn(boolean isSingIn) {
        this.isSingIn = isSingIn;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateIsSingIn)) {
            return false;
        }
        return this.isSingIn == ((UpdateIsSingIn) obj).isSingIn;
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isSingIn);
    }

    public String toString() {
        boolean isSingIn = this.isSingIn;
        StringBuilder builder = new StringBuilder("UpdateIsSingIn(isSingIn=");
        return i90.p(builder, isSingIn, ')');
    }
}
