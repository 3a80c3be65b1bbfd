/*
 * Holds the paused state of SuspendDispatch.invokeSuspend, keeping a reference to the dispatcher
 * so it can be re-entered on resume.
 */
package app.editor2;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import app.quaverio.SuspendDispatch;

public final class SourceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendDispatch source;

    public SourceContinuation(SuspendDispatch suspendDispatch, Continuation continuation) {
        super(continuation);
        this.source = suspendDispatch;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The call goes back into the captured dispatcher, passing this object so it can find its
        // flagged state again.
        return this.source.invokeSuspend(null, this);
    }
}
