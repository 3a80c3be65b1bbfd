/*
 * Holds a PastSocketEventCollector, plus public slots for a projects value, an iterator, two
 * counters, the result and the label.
 */
package app.render;

import app.socket.PastSocketEventCollector;

import java.util.Iterator;

public final class ProjectsContinuation extends lj0.c_2 {

    public final PastSocketEventCollector source;

    public ok0.j_2 projects;
    public Iterator iterator;
    public Object result;
    public int label;
    public int index;
    public int count;

    public ProjectsContinuation(PastSocketEventCollector collector, jj0.c_2 continuation) {
        super(continuation);
        this.source = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit, then hands itself back to source.e with a null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.source.e(null, this);
    }

}
