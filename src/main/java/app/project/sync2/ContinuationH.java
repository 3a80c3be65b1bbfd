/*
 * Continuation frame for ProjectSyncCollector.emit that keeps the downstream collector, a count,
 * an index, an ErrorResult and a ProjectData across a suspension. On resume it stores the result,
 * sets the sign bit of label and calls emit with a null value and itself.
 */
package app.project.sync2;

import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData;

import coroutines.Continuation;
import app.network2.ErrorResult;
import app.di10.FlowCollector;

public final class ContinuationH extends Continuation {

    public final ProjectSyncCollector owner;
    public FlowCollector collector;
    public int count;
    public ErrorResult errorResult;
    public int index;
    public Object result;
    public ProjectData projectData;
    public int label;

    public ContinuationH(ProjectSyncCollector projectSyncCollector, continuations.Continuation continuation) {
        this.owner = projectSyncCollector;
        super(continuation);
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
