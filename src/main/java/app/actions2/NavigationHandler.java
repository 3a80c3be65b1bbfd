package app.actions2;

import app.dispatch2.MviEvent;

import app.lang.Pair2;

public abstract class NavigationHandler implements MviEvent {
    /**
     * Each event computes its outcome from the current navigation state.
     */
    public abstract Pair2 handle(LanrovoAppNavigationState state);
}
