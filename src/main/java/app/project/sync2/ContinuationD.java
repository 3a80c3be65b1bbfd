/*
 * Continuation frame for ProjectSyncCollector.emit that keeps the current item, the downstream
 * FlowCollector and an index across a suspension. On resume it stores the result, sets the sign
 * bit of label and calls emit with a null value and itself.
 */
package app.project.sync2;

import coroutines.Continuation;
import app.di10.FlowCollector;

public final class ContinuationD extends Continuation {

    public final ProjectSyncCollector collector;
    public Object item;
    public FlowCollector downstream;
    public int index;
    public Object result;
    public int label;

    public ContinuationD(ProjectSyncCollector projectSyncCollector, continuations.Continuation continuation) {
        this.collector = projectSyncCollector;
        super(continuation);
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
