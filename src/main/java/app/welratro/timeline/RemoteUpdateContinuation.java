/*
 * Resumable frame for WelraTroProjectRepository.patchProjectData. invokeSuspend saves the resumed
 * value, sets the top bit of labelBits and calls patchProjectData with 0L, four nulls and this
 * frame.
 */
package app.welratro.timeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteUpdateContinuation extends ContinuationImpl {

    public final WelraTroProjectRepository owner;

    public Object result;
    public int labelBits;

    public RemoteUpdateContinuation(WelraTroProjectRepository welraTroProjectRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = welraTroProjectRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.patchProjectData(0L, null, null, null, null, this);
    }
}
