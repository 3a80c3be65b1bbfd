/*
 * Holds the resume state for AccountRepository.deleteAccount: invokeSuspend records the result,
 * sets the sign bit of flags, and calls deleteAccount again with null, 0, null and itself.
 */
package app.account;

import rh0.c_2;

public final class ResumeContinuation extends c_2 {

    public int flags;
    public final AccountRepository owner;

    public Object result;

    public ResumeContinuation(AccountRepository owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        flags |= Integer.MIN_VALUE;

        return owner.deleteAccount(null, 0, null, this);
    }
}
