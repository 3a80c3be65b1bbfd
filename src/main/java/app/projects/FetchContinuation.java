/*
 * Continuation for ProjectRepository.fetchProjectDetails that keeps a Long duration across
 * suspensions. On resume it records the result, sets the sign bit of state and calls
 * fetchProjectDetails again with itself.
 */
package app.projects;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object value;
    public final ProjectRepository owner;
    public Long duration;
    public int state;

    public FetchContinuation(final ProjectRepository $receiver, final ContinuationImpl completion) {
        super(completion);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.value = $result;
        state |= Integer.MIN_VALUE;
        return ProjectRepository.fetchProjectDetails(owner, null, this);
    }
}
