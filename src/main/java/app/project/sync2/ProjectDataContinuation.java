/*
 * Continuation frame for DispatchingCollector.buildScreenItems that keeps a ProjectData across a
 * suspension. On resume it stores the result, sets the sign bit of label and calls
 * buildScreenItems again with a null ProjectData and itself.
 */
package app.project.sync2;

import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData;

import app.flow.DispatchingCollector;
import coroutines.Continuation;

public final class ProjectDataContinuation extends Continuation {

    public int label;
    public ProjectData projectData;
    public Object result;
    public final DispatchingCollector collector;

    public ProjectDataContinuation(DispatchingCollector dispatchingCollector, continuations.Continuation continuation) {
        this.collector = dispatchingCollector;
        super(continuation);
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.buildScreenItems((ProjectData) null, this);
    }
}
