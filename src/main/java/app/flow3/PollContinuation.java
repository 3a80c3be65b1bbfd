package app.flow3;

import app.music2.StateEmitter;

import ph0.Continuation;

import rh0.ContinuationImpl;

/**
 * Another suspension frame for StateEmitter.emit. result keeps the delivered value, and label
 * keeps the step.
 */
public final class PollContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateEmitter this$0;

    public PollContinuation(StateEmitter stateEmitter, Continuation continuation) {
        super(continuation);
        this.this$0 = stateEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        // Called with null only on resume, after label gets the sign bit.
        return this.this$0.emit(null, this);
    }
}
