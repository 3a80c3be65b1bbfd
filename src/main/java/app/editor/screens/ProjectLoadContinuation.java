/*
 * Carries the suspended state of ProjectValidator.validateAll between resumptions. Two ProjectData
 * fields, the metadata scope, the ProjectSource loader, an iterator and an index keep its working
 * values, and invokeSuspend records the resumed value, sets the sign bit of label and calls
 * validateAll again with this continuation.
 */
package app.editor.screens;

import app.coroutines.ContinuationImpl;
import app.editor.project.ProjectMetaData;
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData;

import java.util.Iterator;

public final class ProjectLoadContinuation extends ContinuationImpl {
    public ProjectData project;
    public int label;
    public Object result;
    public ProjectData projectData;
    public Iterator iterator;
    public int index;
    public ProjectMetaData scope;
    public ProjectSource loader;
    public final ProjectValidator validator;

    public ProjectLoadContinuation(ProjectValidator screenManager, ContinuationImpl continuation) {
        super(continuation);
        this.validator = screenManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.validator.validateAll(null, null, null, this);
    }
}
