/*
 * Continuation frame for ProjectSyncCollector.emit that keeps the downstream collector, an index
 * and a FatalError across a suspension. On resume it stores the result, sets the sign bit of label
 * and calls emit with a null value and itself.
 */
package app.project.sync2;

import coroutines.Continuation;
import app.network2.FatalError;
import app.di10.FlowCollector;

public final class ContinuationI extends Continuation {

    public final ProjectSyncCollector owner;
    public FlowCollector collector;
    public int index;
    public FatalError error;
    public Object result;
    public int label;

    public ContinuationI(ProjectSyncCollector projectSyncCollector, continuations.Continuation continuation) {
        this.owner = projectSyncCollector;
        super(continuation);
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
