/*
 * Carries the owning repository, the latest resumed result and a step label between suspensions of
 * hasItems. On resumption it sets the label's sign bit and calls hasItems again with a null
 * argument and itself.
 */
package app.editor.tasks;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the state of a suspended QuaveRioRepository.hasItems call across resumption.
 */
public final class OwnerResultContinuation extends ContinuationImpl {
    public final QuaveRioRepository owner;
    public Object result;
    public int label;

    public OwnerResultContinuation(QuaveRioRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.hasItems(null, this);
    }
}
