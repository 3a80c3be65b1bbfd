/*
 * Resumes the static NoEffect.fetchAccount for its repository: invokeSuspend stores the result,
 * sets the sign bit of suspendState while keeping the lower bits, and calls
 * fetchAccount(repository, this) again.
 */
package app.account2;

import api.UserAccountApi;

public final class RepoRequestContinuation extends lj0.c_2 {
    public UserAccountApi request;
    public final NoEffect repository;
    public Object result;
    public int suspendState;

    public RepoRequestContinuation(NoEffect repository, jj0.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return NoEffect.fetchAccount(this.repository, this);
    }
}
