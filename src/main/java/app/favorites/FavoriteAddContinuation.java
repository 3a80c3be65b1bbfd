/*
 * Resumable frame for FlowTransform.transform. On resume it records the incoming result, flags
 * labelBits and calls transform again with this frame.
 */
package app.favorites;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FavoriteAddContinuation extends ContinuationImpl {

    public final FlowTransform owner;

    public Object result;
    public int labelBits;

    public FavoriteAddContinuation(FlowTransform favoriteTemplateEntityGson2EntityContentValuesBinder, Continuation continuation) {
        super(continuation);
        this.owner = favoriteTemplateEntityGson2EntityContentValuesBinder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the top bit and keeps the low bits, so a labelBits
        // of 1 becomes 0x80000001.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.transform(null, this);
    }
}
