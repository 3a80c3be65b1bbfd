package app.account2;

import media.SuspendTask;

/**
 * Resume state for SuspendTask.execute.
 */
public final class ProfileSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final SuspendTask delegate;
    public Object result;
    public int resumeState;

    public ProfileSuspendContinuation(SuspendTask task, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.delegate = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption, not a fresh start.
        this.resumeState |= Integer.MIN_VALUE;
        return this.delegate.execute(null, this);
    }
}
