/*
 * Resumable frame for the static TemplatesViewModel.loadTemplates. invokeSuspend saves the result,
 * sets the top bit of labelBits and calls loadTemplates with owner, null and this frame.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FavoriteSyncContinuation extends ContinuationImpl {

    public final TemplatesViewModel owner;

    public Object result;
    public int labelBits;

    public FavoriteSyncContinuation(TemplatesViewModel templatesViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = templatesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return TemplatesViewModel.loadTemplates(owner, null, this);
    }
}
