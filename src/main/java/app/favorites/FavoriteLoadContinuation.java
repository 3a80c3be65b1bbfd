/*
 * Resumable frame for TemplatesViewModel.loadPage. invokeSuspend records the result, sets the top
 * bit of labelBits and calls loadPage(0, this) on owner.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FavoriteLoadContinuation extends ContinuationImpl {

    public final TemplatesViewModel owner;

    public Object result;
    public int labelBits;

    public FavoriteLoadContinuation(TemplatesViewModel templatesViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = templatesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.loadPage(0, this);
    }
}
