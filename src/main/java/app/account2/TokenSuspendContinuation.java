package app.account2;

/**
 * Resume state for DragCallback.loadToken. The token stays across suspension.
 */
public final class TokenSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final DragCallback service;
    public Object result;
    public int state;
    public String token;

    public TokenSuspendContinuation(DragCallback dragCallback, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.service = dragCallback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.state |= Integer.MIN_VALUE;
        return this.service.loadToken(null, null, this);
    }
}
