/*
 * Keeps suspension state for TemplateEditorViewModel.fetchTemplateItems. When resumed, it stores
 * the result, sets the sign bit of state and calls fetchTemplateItems again with 0L, 0 and itself.
 */
package app.editor3;

import app.continuation.Continuation;

public final class ProgressContinuation extends Continuation {
    public Object result;
    public int state;
    public final TemplateEditorViewModel this$0;

    public ProgressContinuation(TemplateEditorViewModel templateEditorViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = templateEditorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return TemplateEditorViewModel.fetchTemplateItems(this.this$0, 0L, 0, this);
    }
}
