/*
 * Resumable frame for FlowTransform.transform, shaped like the add and delete frames. It stores
 * the result, flags labelBits and calls transform again with null and this frame.
 */
package app.favorites;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FavoriteMergeContinuation extends ContinuationImpl {

    public final FlowTransform owner;

    public Object result;
    public int labelBits;

    public FavoriteMergeContinuation(FlowTransform favoriteTemplateEntityGson2EntityContentValuesBinder, Continuation continuation) {
        super(continuation);
        this.owner = favoriteTemplateEntityGson2EntityContentValuesBinder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set, so a labelBits of 0 becomes Integer.MIN_VALUE.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.transform(null, this);
    }
}
