/*
 * Carries the suspended state of ProjectValidator.validateDuration2: project data, metadata scope
 * and a saved flag are kept between resumptions, and invokeSuspend stores the resumed value, sets
 * the sign bit of label and calls validateDuration2 again.
 */
package app.editor.screens;

import app.continuations.Continuation;
import app.coroutines.ContinuationImpl;
import app.editor.project.ProjectMetaData;
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData;

public final class ProjectSaveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public ProjectData projectData;
    public boolean saved;
    public ProjectMetaData scope;
    public final ProjectValidator validator;

    /**
     * Accepts any Continuation as the caller, not only a ContinuationImpl.
     */
    public ProjectSaveContinuation(ProjectValidator screenManager, Continuation continuation) {
        super(continuation);
        this.validator = screenManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.validator.validateDuration2(null, false, null, null, this);
    }
}
