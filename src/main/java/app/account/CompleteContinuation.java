/*
 * Holds the suspended state of AccountRepository.ping: invokeSuspend stores the incoming result,
 * sets the sign bit of flags, and calls ping again with this object.
 */
package app.account;

import rh0.c_2;

public final class CompleteContinuation extends c_2 {

    public int flags;
    public final AccountRepository owner;

    public Object result;

    public CompleteContinuation(AccountRepository owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        flags |= Integer.MIN_VALUE;

        return owner.ping(this);
    }
}
