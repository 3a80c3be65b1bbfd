/*
 * Abstract PartialStateChange whose subclasses turn a TtsViewState into a k value through reduce.
 */
package app.upgrade;

import app.invalidation.PartialStateChange;

import fj0.k;

public abstract class IntentHandler implements PartialStateChange {
    public abstract k reduce(TtsViewState ttsViewState);
}
