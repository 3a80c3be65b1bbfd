/*
 * Holds resume state for ExportViewModel.calculateDuration. L$0 keeps the project metadata across
 * a suspension, and invokeSuspend stores the result, sets the top bit of label and calls
 * calculateDuration again with this object.
 */
package app.editor;

import app.coroutines.impl.ContinuationImpl;
import app.editor.project.ProjectMetaData;

public final class SuspendState extends ContinuationImpl {
    public ProjectMetaData L$0;
    public Object result;
    public final ExportViewModel this$0;
    public int label;

    public SuspendState(ExportViewModel exportViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = exportViewModel;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ExportViewModel.calculateDuration(this.this$0, this);
    }
}
