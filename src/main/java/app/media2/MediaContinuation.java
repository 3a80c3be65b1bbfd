/*
 * Resumes TransformingCollector.emit. Unlike the other continuations here, the resumed value goes
 * in input and the int named result holds the label bits, which get the sign bit before emit is
 * called again.
 */
package app.media2;

import app.continuations.Continuation;
import app.coroutines.ContinuationImpl;
import app.mapping.TransformingCollector;

public final class MediaContinuation extends ContinuationImpl {
    public Object input;
    public int result;
    public final TransformingCollector owner;

    public MediaContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.owner = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Marks the call as resumed.
        this.result |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
