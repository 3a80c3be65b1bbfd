/*
 * Keeps the value it is resumed with, then calls PagedDataHolder.loadPage again with null and this
 * continuation.
 */
package app.pagination;

import rh0.c_2;

public final class RepositoryResumeContinuation extends c_2 {

    public final PagedDataHolder owner;

    public Object result;

    public int labelFlags;

    public RepositoryResumeContinuation(PagedDataHolder owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 of labelFlags and keeps the lower bits unchanged.
        this.labelFlags |= Integer.MIN_VALUE;
        return owner.loadPage(null, this);
    }
}
