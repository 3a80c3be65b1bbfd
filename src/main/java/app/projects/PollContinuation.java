/*
 * Continuation for ProjectRepository.getVideos. Resuming saves the result in value, sets the sign
 * bit of state and calls getVideos on the owner again with 0L and this object.
 */
package app.projects;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PollContinuation extends ContinuationImpl {
    public Object value;
    public final ProjectRepository owner;
    public int state;

    public PollContinuation(final ProjectRepository $receiver, final ContinuationImpl completion) {
        super(completion);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.value = $result;
        state |= Integer.MIN_VALUE;
        return owner.getVideos(0L, this);
    }
}
