package app.upgrade;

import app.invalidation.PartialStateChange;

import kotlin.Pair;

public abstract class IntentHandler implements PartialStateChange {
    /**
     * Each subclass derives its result from the current TtsViewState.
     */
    public abstract Pair reduce(TtsViewState ttsViewState);
}
