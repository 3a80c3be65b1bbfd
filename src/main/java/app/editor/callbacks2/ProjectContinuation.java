/*
 * Holds suspension state for the static EditorViewModel3.loadProject. On resume it stores the
 * result, sets the sign bit of label and calls loadProject again with the owning view model and
 * itself.
 */
package app.editor.callbacks2;

import app.coroutines.ContinuationImpl;
import app.project.sync2.ProjectMetaData;

public final class ProjectContinuation extends ContinuationImpl {
    /**
     * A ProjectMetaData slot. Nothing in this class reads or writes it.
     */
    public ProjectMetaData project;
    public Object result;
    public int label;
    public final EditorViewModel3 viewModel;

    public ProjectContinuation(EditorViewModel3 editorViewModel3, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = editorViewModel3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return EditorViewModel3.loadProject(this.viewModel, this);
    }
}
