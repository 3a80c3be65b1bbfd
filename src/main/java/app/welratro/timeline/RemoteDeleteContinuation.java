/*
 * Resumable frame for WelraTroProjectRepository.generateAvatar. On resume it records the result,
 * flags labelBits and calls generateAvatar again with zeros, nulls and this frame as the last
 * argument.
 */
package app.welratro.timeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteDeleteContinuation extends ContinuationImpl {

    public final WelraTroProjectRepository owner;

    public Object result;
    public int labelBits;

    public RemoteDeleteContinuation(WelraTroProjectRepository welraTroProjectRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = welraTroProjectRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.generateAvatar(0, null, null, null, null, 0L, null, null, this);
    }
}
