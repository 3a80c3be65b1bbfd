package app.render.status;

import app.coroutines.Continuation;
import app.coroutines.internal.ContinuationImpl;
import app.di10.FlowCollector;
import app.feed.PastSocketsTransform;

import java.util.Iterator;

/**
 * Fields keep the iterator, page and item indexes, and collector alive across suspension points of
 * the repository's loop.
 */
public final class ItemsContinuation extends ContinuationImpl {
    public Iterator iterator;
    public int pageIndex;
    public int itemIndex;
    public Object result;
    public int label;
    public FlowCollector flow;
    public final PastSocketsTransform repository;

    public ItemsContinuation(PastSocketsTransform repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;

        // Flag the call as a resumption before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;

        // The null first argument is passed through; state comes from this continuation.
        return this.repository.invokeSuspend(null, this);
    }
}
