/*
 * Resumable frame for FlowTransform.transform. invokeSuspend keeps the resumed value in result,
 * sets the top bit of labelBits and calls transform on owner with null and this frame.
 */
package app.favorites;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FavoriteDeleteContinuation extends ContinuationImpl {

    public final FlowTransform owner;

    public Object result;
    public int labelBits;

    public FavoriteDeleteContinuation(FlowTransform favoriteTemplateEntityGson2EntityContentValuesBinder, Continuation continuation) {
        super(continuation);
        this.owner = favoriteTemplateEntityGson2EntityContentValuesBinder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // A labelBits of 3 becomes 0x80000003, because the low bits survive the OR.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.transform(null, this);
    }
}
