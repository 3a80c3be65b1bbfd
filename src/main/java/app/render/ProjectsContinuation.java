package app.render;

import app.socket.PastSocketEventCollector;

import java.util.Iterator;

/**
 * Keeps projects, iterator, index and count for source.e between calls.
 */
public final class ProjectsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final PastSocketEventCollector source;

    public kotlinx.coroutines.flow.FlowCollector projects;
    public Iterator iterator;
    public Object result;
    public int label;
    public int index;
    public int count;

    public ProjectsContinuation(PastSocketEventCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit leaves the lower bits of label intact.
        this.label |= Integer.MIN_VALUE;
        return this.source.e(null, this);
    }

}
