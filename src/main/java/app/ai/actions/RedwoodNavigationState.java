/*
 * A page state with no fields and one shared Initial instance; every instance equals every other,
 * so all instances compare and hash alike.
 */
package app.ai.actions;

import app.invalidation.PageState;

public final class RedwoodNavigationState implements PageState {
    public static final RedwoodNavigationState Initial = new RedwoodNavigationState();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RedwoodNavigationState)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(false) is always 1237, which fits the rule in equals that all instances
        // are equal.
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "RedwoodNavigationState(temp=" + false + ")";
    }
}
