/*
 * Resumable frame for TemplatesRepository.fetchTemplates. invokeSuspend saves the result, flags
 * labelBits and calls fetchTemplates(0, this) on owner.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FavoriteFetchContinuation extends ContinuationImpl {

    public final TemplatesRepository owner;
    public Object result;
    public int labelBits;
    /**
     * index is never read or written inside this class.
     */
    public int index;

    public FavoriteFetchContinuation(TemplatesRepository repo, ContinuationImpl continuation) {
        super(continuation);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.fetchTemplates(0, this);
    }
}
