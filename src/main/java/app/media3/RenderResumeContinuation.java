/*
 * Continuation object that stores the value it is resumed with and then calls
 * QualityMapper.resolveQuality again, passing itself so that call works against this object's
 * fields.
 */
package app.media3;

import app.flow3.SubscriptionRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RenderResumeContinuation extends ContinuationImpl {

    public int labelFlags;

    public Object result;

    public final QualityMapper owner;

    public SubscriptionRepository status;

    public boolean value$delegate;

    public RenderResumeContinuation(QualityMapper owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of labelFlags and leaves the lower bits as they were.
        this.labelFlags |= Integer.MIN_VALUE;

        // Passes null as the first argument and this object as the continuation, and returns
        // whatever that call returns.
        Object ret = owner.resolveQuality(null, this);
        return ret;
    }
}
