/*
 * Keeps the suspended state of RenderingViewModel.isRenderingAvailable. When resumed, it stores
 * the value, flags label with its high bit, and calls that method again with itself to continue.
 */
package app.export;

import continuation.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RenderingViewModel viewModel;

    public RepositoryContinuation(RenderingViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.isRenderingAvailable(this);
    }
}
