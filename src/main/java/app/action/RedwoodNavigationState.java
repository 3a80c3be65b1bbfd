/*
 * Stateless UiState singleton: every instance equals every other, the hash is that of false, and
 * toString reports a fixed temp=false field.
 */
package app.action;

import app.dispatch2.UiState;

public final class RedwoodNavigationState implements UiState {

    public final static RedwoodNavigationState instance = new RedwoodNavigationState();

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // No fields exist to compare, so the type check alone decides equality.
        if (!(o instanceof RedwoodNavigationState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "RedwoodNavigationState(temp=false)";
    }
}
