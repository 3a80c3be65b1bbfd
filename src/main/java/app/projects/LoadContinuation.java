/*
 * Continuation for ProjectRepository.duplicateProject that keeps a CloudProject item across
 * suspensions. Resuming stores the result, sets the sign bit of state and re-enters
 * duplicateProject with this object and null arguments.
 */
package app.projects;

import cloud.melnonix.CloudProject;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public CloudProject item;
    public Object value;
    public final ProjectRepository owner;
    public int state;

    public LoadContinuation(final ProjectRepository $receiver, final ContinuationImpl completion) {
        super(completion);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.value = $result;
        state |= Integer.MIN_VALUE;
        return ProjectRepository.duplicateProject(owner, null, this);
    }
}
