/*
 * Resumable frame for WelraTroProjectRepository.fetchGift. Each resume saves the result, sets the
 * top bit of labelBits and calls fetchGift(this).
 */
package app.welratro.timeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteLoadContinuation extends ContinuationImpl {

    public final WelraTroProjectRepository owner;
    public Object result;
    public int labelBits;

    public RemoteLoadContinuation(WelraTroProjectRepository welraTroProjectRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = welraTroProjectRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.fetchGift(this);
    }
}
