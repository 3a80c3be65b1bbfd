/*
 * Holds the resume state for AccountRepository.loadItems: invokeSuspend saves the incoming result,
 * sets the top bit of resultFlags, and re-enters loadItems with this object; exception is not
 * assigned in this class.
 */
package app.account;

import rh0.c_2;

public final class DispatchContinuation extends c_2 {

    public final AccountRepository owner;
    public int resultFlags;
    public Object result;
    public Exception exception;

    public DispatchContinuation(AccountRepository owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        resultFlags |= Integer.MIN_VALUE;

        return owner.loadItems(this);
    }
}
