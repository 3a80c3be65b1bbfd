/*
 * Saves each resumed result, sets the top bit of stateBits and calls
 * AuthFormElement.runValidations with owner and this object; iterator, label, source and stage are
 * never written in this class.
 */
package form.validation;

import java.util.Iterator;

import account.AuthFormElement;

public final class IteratorValidationContinuation extends rh0.c_2 {

    public final AuthFormElement owner;
    public Iterator iterator;
    public int stateBits;
    public Object result;
    public int label;
    public AuthFormElement source;
    public Valid stage;

    public IteratorValidationContinuation(
            AuthFormElement owner,
            rh0.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= 0x80000000;
        return AuthFormElement.runValidations(this.owner, this);
    }
}
