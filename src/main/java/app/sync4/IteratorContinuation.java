/*
 * Saves the suspended state of the collector's e method: the iterator, index, count and j_2 fields
 * plus the resume label; resuming records the result, sets label's top bit and re-enters parent.e
 * with a null first argument.
 */
package app.sync4;

import app.socket.PastSocketEventCollector;

import java.util.Iterator;

import app.stock.j_2;

public final class IteratorContinuation extends lj0.c_2 {

    public Iterator iterator;

    public int index;

    public int count;

    public Object result;

    public int label;

    public j_2 collector;

    public final PastSocketEventCollector parent;

    public IteratorContinuation(PastSocketEventCollector parent, jj0.c_2 completion) {
        this.parent = parent;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.parent.e(null, this);
    }
}
