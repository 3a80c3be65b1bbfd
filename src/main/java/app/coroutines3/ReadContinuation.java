/*
 * Continuation frame for ReviewViewModel.read. When resumed, it stores the result, sets the sign
 * bit of label and calls read again with a null first argument and itself.
 */
package app.coroutines3;

import lj0.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ReviewViewModel owner;

    public ReadContinuation(ReviewViewModel reviewViewModel, ContinuationImpl continuationImpl) {
        this.owner = reviewViewModel;
        super(continuationImpl);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.read(null, this);
    }
}
