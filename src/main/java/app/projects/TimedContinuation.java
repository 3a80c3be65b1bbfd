/*
 * Continuation for ProjectRepository.isProjectNameTaken that holds a time, an index, title and
 * subtitle strings, and a second repository reference across suspensions. On resume it saves the
 * result, sets the sign bit of state and re-enters isProjectNameTaken.
 */
package app.projects;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimedContinuation extends ContinuationImpl {
    public Object value;
    public long time;
    public ProjectRepository flow;
    public final ProjectRepository owner;
    public int index;
    public String subtitle;
    public String title;
    public int state;

    public TimedContinuation(final ProjectRepository $receiver, final ContinuationImpl completion) {
        super(completion);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.value = $result;
        state |= Integer.MIN_VALUE;
        return owner.isProjectNameTaken(0L, null, this);
    }
}
