/*
 * Resumable frame for UserExportsViewModel.loadExports. Each resume saves the value it receives,
 * flags labelBits and re-enters loadExports with 0 and this frame.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FavoriteCountContinuation extends ContinuationImpl {

    public final UserExportsViewModel owner;

    public Object result;
    public int labelBits;

    public FavoriteCountContinuation(UserExportsViewModel userExportsViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = userExportsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set, and any low bits stay as they were.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.loadExports(0, this);
    }
}
