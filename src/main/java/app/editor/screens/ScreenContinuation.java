/*
 * Carries the suspended state of ProjectValidator.validateFileSizes2 across resumptions. It keeps
 * one iterator over screens and another over areas, the current screen and area, an index and a
 * count, a checked flag, and the upload job, loader, project and scope. invokeSuspend stores the
 * resumed value, sets the sign bit of label and calls validateFileSizes2 again with this
 * continuation.
 */
package app.editor.screens;

import app.continuations.Continuation;
import app.coroutines.ContinuationImpl;
import app.editor.project.ProjectMetaData;
import app.editor.project.UploadJob;
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area;
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData;
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen;

import java.util.Iterator;

public final class ScreenContinuation extends ContinuationImpl {
    public UploadJob job;
    public Iterator screenIterator;
    public Screen screen;
    public Iterator areaIterator;
    public Area area;
    public boolean checked;
    public int index;
    public int count;
    public Object result;
    public int label;
    public ProjectSource loader;
    public ProjectData project;
    public ProjectMetaData scope;
    public final ProjectValidator validator;

    public ScreenContinuation(ProjectValidator screenManager, Continuation continuation) {
        super(continuation);
        this.validator = screenManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.validator.validateFileSizes2(null, false, null, null, this);
    }
}
