/*
 * Resumes InspirationCategoriesRepository.fetchCategories for the stored repository. It stores the
 * resumed value, sets the sign bit of label, and calls fetchCategories again with a null String
 * and itself as the continuation.
 */
package app.coroutine2;

import rh0.Continuation;

public final class ChainedContinuation extends Continuation {

    public Object result;
    public int label;
    public final InspirationCategoriesRepository stateMachine;

    public ChainedContinuation(InspirationCategoriesRepository repository, Continuation continuation) {
        super(continuation);
        this.stateMachine = repository;
    }

    @Override // rh0.Continuation
    public final Object invokeSuspend(Object suspend) {
        this.result = suspend;
        this.label |= Integer.MIN_VALUE;
        return this.stateMachine.fetchCategories((String)null, this);
    }
}
