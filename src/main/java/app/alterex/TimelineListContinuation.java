/*
 * Suspension state for WelraTroTimelinePresenter.syncTimelineItems, with slots for a set of ids,
 * an iterator, an index, a count, a long offset and a current WelraTroMediaItemModel. On
 * resumption it saves the value, sets the sign bit of labelBits and calls syncTimelineItems(0, 0L,
 * null, this).
 */
package app.alterex;

import app.welratro.model.WelraTroMediaItemModel;

import java.util.Iterator;
import java.util.Set;

import lj0.ContinuationImpl;

public final class TimelineListContinuation extends ContinuationImpl {
    public final WelraTroTimelinePresenter owner;

    public TimelineListContinuation(WelraTroTimelinePresenter welraTroTimelinePresenter, lj0.ContinuationImpl continuation) {
        super(continuation);
        this.owner = welraTroTimelinePresenter;
    }

    public Object result;
    public int labelBits;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.syncTimelineItems(0, 0L, null, this);
    }

    public WelraTroMediaItemModel item;
    public Iterator iterator;
    public int count;
    public long offset;
    public Set ids;
    public int index;
}
