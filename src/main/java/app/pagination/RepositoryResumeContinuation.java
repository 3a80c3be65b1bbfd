package app.pagination;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryResumeContinuation extends ContinuationImpl {

    public final PagedDataHolder owner;

    public Object result;

    public int labelFlags;

    public RepositoryResumeContinuation(PagedDataHolder owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so loadPage continues with this frame.
        this.labelFlags |= Integer.MIN_VALUE;
        return owner.loadPage(null, this);
    }
}
