/*
 * Holds suspended state for RedwoodTemplateViewModel.isPremiumScreenEmpty. When resumed, it
 * records the result, sets the sign bit of label, and calls that method again with a null first
 * argument and itself.
 */
package app.screens2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveStateContinuation extends ContinuationImpl {
    public final RedwoodTemplateViewModel viewModel;
    public int label;
    public Object result;

    public SaveStateContinuation(RedwoodTemplateViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.isPremiumScreenEmpty(null, this);
    }
}
