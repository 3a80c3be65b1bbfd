/*
 * Resume state for TtsRepository.getLanguages: the owner, the last resumed value, and a label that
 * getLanguages gets back through this object.
 */
package app.coroutine3;

import app.continuations.Continuation;

public final class FirstStepContinuation extends Continuation {
    public final TtsRepository owner;
    public Object result;
    public int label;


    public FirstStepContinuation(TtsRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return owner.getLanguages(this);
    }
}
