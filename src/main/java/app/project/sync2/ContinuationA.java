/*
 * Continuation frame for ProjectEditorViewModel.awaitProjectId: on resume it stores the result,
 * sets the sign bit of label and calls awaitProjectId again with itself.
 */
package app.project.sync2;

import coroutines.Continuation;

public final class ContinuationA extends Continuation {

    public final ProjectEditorViewModel owner;
    public Object result;
    public int label;

    public ContinuationA(ProjectEditorViewModel projectEditorViewModel, continuations.Continuation continuation) {
        this.owner = projectEditorViewModel;
        super(continuation);
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitProjectId(this);
    }
}
