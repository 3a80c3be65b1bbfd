/*
 * Resumes NoEffect.fetchToken: invokeSuspend keeps the result and sets suspendState's top bit, so
 * 0 becomes Integer.MIN_VALUE. It then re-invokes fetchToken with repository and itself.
 */
package app.account2;

public final class RepoStringContinuation extends lj0.c_2 {
    public final NoEffect repository;
    public Object result;
    public int suspendState;
    public String token;

    public RepoStringContinuation(NoEffect repository, jj0.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return NoEffect.fetchToken(this.repository, this);
    }
}
