/*
 * Continuation frame for ProjectEditorViewModel.resolveProjectIdForUpgrade: on resume it stores
 * the result, sets the sign bit of label and calls that method again with itself.
 */
package app.project.sync2;

import coroutines.Continuation;

public final class ContinuationC extends Continuation {

    public final ProjectEditorViewModel owner;
    public Object result;
    public int label;

    public ContinuationC(ProjectEditorViewModel projectEditorViewModel, Continuation continuation) {
        this.owner = projectEditorViewModel;
        super(continuation);
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveProjectIdForUpgrade(this);
    }
}
