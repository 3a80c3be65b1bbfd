/*
 * Suspension record that keeps a host, a label and the latest result, and on resume hands itself
 * back to StateHost.run.
 */
package app.icons;

import app.coroutines.Continuation;
import app.flow.FlowCollector;

public final class ContinuationState extends Continuation {
    public final StateHost host;
    public int label;
    public Object result;
    public FlowCollector collector;
    public Object value;
    public long position;
    public CharSequence text;

    public ContinuationState(StateHost host, Continuation completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the top bit keeps the lower bits of label intact.
        this.label |= Integer.MIN_VALUE;
        return StateHost.run(this.host, null, 0L, null, this);
    }
}
