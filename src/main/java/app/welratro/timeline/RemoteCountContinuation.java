/*
 * Resumable frame for WelraTroProjectRepository.fetchProjectInfo. invokeSuspend saves the incoming
 * value, sets the top bit of labelBits and calls fetchProjectInfo(0L, this).
 */
package app.welratro.timeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteCountContinuation extends ContinuationImpl {

    public final WelraTroProjectRepository owner;

    public Object result;
    public int labelBits;

    public RemoteCountContinuation(WelraTroProjectRepository welraTroProjectRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = welraTroProjectRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.fetchProjectInfo(0L, this);
    }
}
