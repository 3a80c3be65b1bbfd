package app.ixlevel;

import app.dispatch2.MviEvent;

import kotlin.Pair;

public abstract class SideEffect implements MviEvent {
    /**
     * Each subclass produces a Pair2 from the current cloud projects view state.
     */
    public abstract Pair effectFor(IxleVelScreenViewState ixleVelScreenViewState);
}
