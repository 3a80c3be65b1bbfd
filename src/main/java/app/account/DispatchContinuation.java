package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DispatchContinuation extends ContinuationImpl {

    public final AccountRepository owner;
    public int resultFlags;
    public Object result;
    public Exception exception;

    public DispatchContinuation(AccountRepository owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit to mark a resumed call, then re-enters loadItems with this object.
        resultFlags |= Integer.MIN_VALUE;

        return owner.loadItems(this);
    }
}
