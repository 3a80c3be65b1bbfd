/*
 * Resumable frame for TransformingCollector.emit. Each resume saves the incoming value, sets the
 * top bit of labelBits and calls emit on owner with null and this frame.
 */
package app.favorites;

import app.mapping.TransformingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FavoriteRemoveContinuation extends ContinuationImpl {

    public final TransformingCollector owner;

    public Object result;
    public int labelBits;

    public FavoriteRemoveContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.owner = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR leaves the low bits as they were, so 4 becomes 0x80000004.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
