/*
 * Saves the state of ProjectSyncCollector.collect across a suspension. On resume it stores the
 * value, sets label's sign bit and re-enters collect with a null first argument and this object.
 */
package app.editor.project;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CommitStepContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProjectSyncCollector owner;

    public CommitStepContinuation(ProjectSyncCollector owner, Continuation n) {
        super(n);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
