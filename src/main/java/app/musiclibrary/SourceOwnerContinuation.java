/*
 * Resume frame for StreamProcessor.emit, laid out like ProcessorContinuation. invokeSuspend saves
 * the result, sets the sign bit of label, and re-enters emit with a null value and this
 * continuation. The collector and savedInt fields are left to emit, since this class does not use
 * them.
 */
package app.musiclibrary;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class SourceOwnerContinuation extends ContinuationImpl {

    public FlowCollector collector;
    public int savedInt;
    public Object result;
    public int label;
    public final StreamProcessor processor;

    public SourceOwnerContinuation(StreamProcessor streamProcessor, Continuation continuation) {
        super(continuation);
        this.processor = streamProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.processor.emit(null, this);
    }

}
