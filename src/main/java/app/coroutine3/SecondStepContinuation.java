/*
 * Resume state for TtsRepository.getVoices: the owner, the last resumed value, and a label that
 * getVoices gets back through this object.
 */
package app.coroutine3;

import app.continuations.Continuation;

public final class SecondStepContinuation extends Continuation {
    public final TtsRepository owner;
    public Object result;
    public int label;



    public SecondStepContinuation(TtsRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return owner.getVoices(this);
    }
}
