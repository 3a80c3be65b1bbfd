package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CompleteContinuation extends ContinuationImpl {

    public int flags;
    public final AccountRepository owner;

    public Object result;

    public CompleteContinuation(AccountRepository owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit, then re-enters ping with this object as its continuation.
        flags |= Integer.MIN_VALUE;

        return owner.ping(this);
    }
}
