package app.ixlevel;

import app.dispatch2.MviEvent;

import app.core.Pair2;

public abstract class SideEffect implements MviEvent {
    /**
     * Each subclass produces a Pair2 from the current cloud projects view state.
     */
    public abstract Pair2 effectFor(IxleVelScreenViewState ixleVelScreenViewState);
}
