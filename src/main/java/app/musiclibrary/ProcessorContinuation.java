/*
 * Resume frame for StreamProcessor.emit. On resume it stores the incoming result, sets the sign
 * bit of label, and calls emit again with a null value and itself. The collector and savedInt
 * fields are public slots that this class itself never reads or writes.
 */
package app.musiclibrary;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class ProcessorContinuation extends ContinuationImpl {

    public FlowCollector collector;
    public int savedInt;
    public Object result;
    public int label;
    public final StreamProcessor processor;

    public ProcessorContinuation(StreamProcessor streamProcessor, Continuation continuation) {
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
