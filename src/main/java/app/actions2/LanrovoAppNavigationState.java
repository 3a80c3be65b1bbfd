/*
 * Immutable UI state for app navigation that carries a single loading flag and is compared and
 * hashed by that flag alone.
 */
package app.actions2;

import com.google.android.gms.internal.ads.i90;

import app.dispatch2.UiState;

public final class LanrovoAppNavigationState implements UiState {
    public final boolean isLoading;
    public static final LanrovoAppNavigationState initial;

    static {
        // Shared starting state with loading off. LanrovoAppViewModel hands it to its base class
        // as the initial state.
        initial = new LanrovoAppNavigationState(false);
    }

    public LanrovoAppNavigationState(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LanrovoAppNavigationState)) return false;
        LanrovoAppNavigationState that = (LanrovoAppNavigationState) other;
        if (this.isLoading != that.isLoading) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isLoading);
    }

    @Override
    public String toString() {
        return i90.p(new StringBuilder("LanrovoAppNavigationState(isLoading="), this.isLoading, ')');
    }
}
