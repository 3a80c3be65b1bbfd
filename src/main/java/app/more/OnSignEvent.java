/*
 * Immutable sign event carrying two flags, with value equality over both flags.
 */
package app.more;

public final class OnSignEvent extends SignEvent {
    public final boolean isSignIn;
    public final boolean isSubUser;

    public OnSignEvent(boolean isSignIn, boolean isSubUser) {
        this.isSignIn = isSignIn;
        this.isSubUser = isSubUser;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnSignEvent)) {
            return false;
        }
        OnSignEvent onSignEvent = (OnSignEvent) o;
        if (this.isSignIn != onSignEvent.isSignIn) {
            return false;
        }
        return this.isSubUser == onSignEvent.isSubUser;
    }

    @Override
    public final int hashCode() {
        // Combines the flags as hash(isSignIn) * 31 + hash(isSubUser); Boolean.hashCode gives 1231
        // for true and 1237 for false, so (true, false) yields 1231 * 31 + 1237 = 39398, and equal
        // events always hash equally.
        return (Boolean.hashCode(this.isSignIn) * 31) + Boolean.hashCode(this.isSubUser);
    }

    @Override
    public final String toString() {
        return "OnSignEvent(isSignIn=" + this.isSignIn + ", isSubUser=" + this.isSubUser + ')';
    }
}
