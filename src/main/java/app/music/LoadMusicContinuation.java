/*
 * Continuation that resumes a suspended emit on the held TransformingCollector. On resume it
 * passes itself back into emit, so emit can pick up where it stopped.
 */
package app.music;

import app.mapping.TransformingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadMusicContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingCollector flow;

    public LoadMusicContinuation(TransformingCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit marks the label, so emit sees that it is resuming this continuation
        // rather than starting a new call.
        label |= 0x80000000;
        return flow.emit(null, this);
    }
}
