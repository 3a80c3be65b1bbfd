/*
 * Suspension state for WelraTroTimelinePresenter.fetchItems. Besides the resumed value and
 * labelBits, it has slots for a collection, its iterator, an index, a count, an int item and a
 * long offset. invokeSuspend re-enters fetchItems with a null first argument and this object.
 */
package app.alterex;

import java.util.Collection;
import java.util.Iterator;

import lj0.ContinuationImpl;

public final class CollectionContinuation extends ContinuationImpl {
    public final WelraTroTimelinePresenter owner;

    public CollectionContinuation(WelraTroTimelinePresenter welraTroTimelinePresenter, lj0.ContinuationImpl continuation) {
        super(continuation);
        this.owner = welraTroTimelinePresenter;
    }

    public Object result;
    public int labelBits;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.fetchItems(null, this);
    }

    public int item;
    public int count;
    public long offset;
    public Collection items;
    public Iterator iterator;
    public int index;
}
