/*
 * Continuation frame for ProjectSyncCollector.emit: on resume it stores the result, sets the sign
 * bit of label and calls emit again with a null value and itself.
 */
package app.project.sync2;

import coroutines.Continuation;

public final class EmitContinuation extends Continuation {

    public final ProjectSyncCollector collector;
    public Object result;
    public int label;

    public EmitContinuation(ProjectSyncCollector projectSyncCollector, continuations.Continuation continuation) {
        this.collector = projectSyncCollector;
        super(continuation);
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
