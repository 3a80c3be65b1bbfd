/*
 * Resumable frame for WelraTroProjectRepository.fetchAvatars. invokeSuspend keeps the resumed
 * value in result, sets the top bit of labelBits and calls fetchAvatars(this).
 */
package app.welratro.timeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteFetchContinuation extends ContinuationImpl {

    public final WelraTroProjectRepository owner;
    public Object result;
    public int labelBits;

    public RemoteFetchContinuation(WelraTroProjectRepository welraTroProjectRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = welraTroProjectRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.fetchAvatars(this);
    }
}
