package app.flow3;

import app.music2.StateEmitter;

import ph0.Continuation;

import rh0.ContinuationImpl;

/**
 * Suspension frame resuming StateEmitter.emit. result carries the delivered value, and label
 * carries the step.
 */
public final class SaveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateEmitter this$0;

    public SaveContinuation(StateEmitter stateEmitter, Continuation continuation) {
        super(continuation);
        this.this$0 = stateEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        // null goes in only on resume, once label already has its sign bit set.
        return this.this$0.emit(null, this);
    }
}
