/*
 * On resume, stores the result, sets label's high bit and re-enters the owning SuspendDispatch's
 * invokeSuspend, passing null first and this continuation second.
 */
package app.sybeza;

import app.quaverio.SuspendDispatch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmojiSearchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendDispatch owner;

    public EmojiSearchContinuation(SuspendDispatch suspendDispatch, Continuation continuation) {
        super(continuation);
        this.owner = suspendDispatch;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeSuspend(null, this);
    }
}
