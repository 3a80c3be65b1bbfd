/*
 * Stores each resumed result, sets the top bit of stateBits and calls AuthFormElement.validate
 * with owner and this object; source is never written in this class.
 */
package form.validation;

import account.AuthFormElement;

public final class ValidationContinuation extends rh0.c_2 {

    public final AuthFormElement owner;
    public Object result;
    public int stateBits;
    public AuthFormElement source;

    public ValidationContinuation(
            AuthFormElement owner,
            rh0.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= 0x80000000;
        return AuthFormElement.validate(this.owner, this);
    }
}
