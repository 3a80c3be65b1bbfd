/*
 * Saves a session and other state of ProjectSyncCollector.collect across a suspension. On resume
 * it re-enters collect with a null first argument and this object.
 */
package app.editor.project;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExportStepContinuation extends ContinuationImpl {
    public ok0.j_2 session;
    public Object savedState;
    public int label;
    public Object result;
    public final ProjectSyncCollector owner;
    public int flags;

    public ExportStepContinuation(ProjectSyncCollector owner, Continuation n) {
        super(n);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        // Here the sign bit is set in flags, while label is left untouched.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
