/*
 * Resumable frame for WelraTroProjectRepository.createProject. On resume it saves the value, sets
 * the top bit of labelBits and calls createProject(null, this).
 */
package app.welratro.timeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteSaveContinuation extends ContinuationImpl {

    public final WelraTroProjectRepository owner;

    public Object result;
    public int labelBits;

    public RemoteSaveContinuation(WelraTroProjectRepository welraTroProjectRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = welraTroProjectRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.createProject(null, this);
    }
}
