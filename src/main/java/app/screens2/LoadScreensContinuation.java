/*
 * Holds the suspended state of RedwoodTemplateViewModel.loadScreens. When resumed, it stores the
 * result, sets the sign bit of label, and calls loadScreens again with 0L and itself.
 */
package app.screens2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadScreensContinuation extends ContinuationImpl {
    public final RedwoodTemplateViewModel viewModel;
    public int label;
    public Object result;

    public LoadScreensContinuation(RedwoodTemplateViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RedwoodTemplateViewModel.loadScreens(this.viewModel, 0L, this);
    }
}
