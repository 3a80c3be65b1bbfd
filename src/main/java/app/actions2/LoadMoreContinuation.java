/*
 * Holds the suspended state of the loader's loadMore call; on resume it stores the result and
 * calls loadMore again with itself.
 */
package app.actions2;

import app.paging.PagingLoader;

public final class LoadMoreContinuation extends lj0.c_2 {

    public Object result;

    public int label;

    public final PagingLoader loader;

    public LoadMoreContinuation(PagingLoader loader, lj0.c_2 completion) {
        this.loader = loader;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label while keeping its lower bits as the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadMore(this);
    }
}
