package app.flow3;

import app.music2.StateEmitter;

import ph0.Continuation;

import rh0.ContinuationImpl;

/**
 * Suspension frame that resumes StateEmitter.emit. result keeps the delivered value, and label
 * keeps the step.
 */
public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateEmitter this$0;

    public FetchContinuation(StateEmitter stateEmitter, Continuation continuation) {
        super(continuation);
        this.this$0 = stateEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        // The null argument is passed only on resume, when label already carries the sign bit.
        return this.this$0.emit(null, this);
    }
}
