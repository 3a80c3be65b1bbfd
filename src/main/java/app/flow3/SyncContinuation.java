package app.flow3;

import app.music2.StateEmitter;

import ph0.Continuation;

import rh0.ContinuationImpl;

/**
 * Separate suspension frame for StateEmitter.emit, holding the resumed value in result and the
 * step in label.
 */
public final class SyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateEmitter this$0;

    public SyncContinuation(StateEmitter stateEmitter, Continuation continuation) {
        super(continuation);
        this.this$0 = stateEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        // null is passed only on resume, after the sign bit has been set in label.
        return this.this$0.emit(null, this);
    }
}
