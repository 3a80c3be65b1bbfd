package app.account2;

/**
 * Resume state for refreshPushToken. The checked flag stays across suspension.
 */
public final class RepoBooleanContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean checked;
    public final UserSessionManager repository;
    public Object result;
    public int suspendState;

    public RepoBooleanContinuation(UserSessionManager manager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        // The false argument is ignored on resumption. The saved state is used instead.
        return this.repository.refreshPushToken(false, this);
    }
}
