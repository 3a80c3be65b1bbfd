/*
 * Resumes SuspendTask.execute: invokeSuspend stores the result, sets the top bit of resumeState,
 * and calls execute(null, this) again, returning whatever it returns.
 */
package app.account2;

import app.tasks.SuspendTask;

public final class ProfileSuspendContinuation extends lj0.c_2 {
    public final SuspendTask delegate;
    public Object result;
    public int resumeState;

    public ProfileSuspendContinuation(SuspendTask task, jj0.c_2 continuation) {
        super(continuation);
        this.delegate = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.delegate.execute(null, this);
    }
}
