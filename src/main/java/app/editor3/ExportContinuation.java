/*
 * Keeps suspension state for TemplateEditorViewModel.loadProjectData: the project data and
 * metadata that must survive a suspension, a state label and the latest result. When resumed, it
 * stores the result, sets the sign bit of state and calls loadProjectData again with this object.
 */
package app.editor3;

import app.continuation.Continuation;
import app.project.sync2.ProjectMetaData;

import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData;

public final class ExportContinuation extends Continuation {
    public int state;
    public ProjectData projectData;
    public ProjectMetaData metaData;
    public Object result;
    public final TemplateEditorViewModel this$0;

    public ExportContinuation(TemplateEditorViewModel templateEditorViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = templateEditorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return TemplateEditorViewModel.loadProjectData(this.this$0, this);
    }
}
