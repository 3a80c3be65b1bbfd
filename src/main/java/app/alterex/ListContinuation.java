/*
 * Suspension state for WelraTroTimelinePresenter.addNewClips, with slots for a list, its iterator,
 * an index and a current WelraTroAddedMediaModel. invokeSuspend saves the resumed value, sets the
 * sign bit of labelBits and calls addNewClips with two null arguments and itself.
 */
package app.alterex;

import app.welratro.model.WelraTroAddedMediaModel;

import java.util.Iterator;
import java.util.List;

import lj0.ContinuationImpl;

public final class ListContinuation extends ContinuationImpl {
    public final WelraTroTimelinePresenter owner;

    public ListContinuation(WelraTroTimelinePresenter welraTroTimelinePresenter, lj0.ContinuationImpl continuation) {
        super(continuation);
        this.owner = welraTroTimelinePresenter;
    }

    public Object result;
    public int labelBits;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.addNewClips(null, null, this);
    }

    public WelraTroAddedMediaModel item;
    public Iterator iterator;
    public List items;
    public int index;

}
