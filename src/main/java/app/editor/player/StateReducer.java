package app.editor.player;

import app.dispatch2.MviEvent;

import lh0.k;

/**
 * An event that is applied to the current state.
 */
public abstract class StateReducer implements MviEvent {
    /**
     * Subclasses return the outcome of applying this event to currentState.
     */
    public abstract k reduce(TtsViewState currentState);
}
