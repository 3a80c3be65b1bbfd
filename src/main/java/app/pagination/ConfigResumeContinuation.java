/*
 * Stores the resumed result and calls ComposeFunction.refreshConfig again with this object as its
 * continuation.
 */
package app.pagination;

import rh0.c_2;
import vi0.a_2;

public final class ConfigResumeContinuation extends c_2 {

    public final ComposeFunction owner;

    /**
     * callbackState and argument are public slots for the owner's use; invokeSuspend only writes
     * result and labelFlags.
     */
    public a_2 callbackState;

    public Object argument;

    public Object result;

    public int labelFlags;

    public ConfigResumeContinuation(ComposeFunction owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelFlags |= Integer.MIN_VALUE;
        return owner.refreshConfig(this);
    }
}
