package app.project.sync2;

import kotlin.coroutines.Continuation;
import app.network2.FatalError;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Resumption frame that re-enters emit, with fields for the collector, an index and a fatal error.
 */
public final class ContinuationI extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final ProjectSyncCollector owner;
    public FlowCollector collector;
    public int index;
    public FatalError error;
    public Object result;
    public int label;

    public ContinuationI(ProjectSyncCollector projectSyncCollector, Continuation continuation) {
        this.owner = projectSyncCollector;
        super(continuation);
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Forces the sign bit of label on; null is passed as the value, and the other fields are
        // left unchanged.
        return this.owner.emit(null, this);
    }
}
