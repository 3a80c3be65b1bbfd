package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {

    public int flags;
    public final AccountRepository owner;

    public Object result;

    public ResumeContinuation(AccountRepository owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit, then re-enters deleteAccount with null and 0 for the other arguments.
        flags |= Integer.MIN_VALUE;

        return owner.deleteAccount(null, 0, null, this);
    }
}
