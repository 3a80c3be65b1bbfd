/*
 * Keeps a session and an UploadedFile alive while ProjectSyncCollector.collect is suspended. On
 * resume it re-enters collect with a null first argument and this object.
 */
package app.editor.project;

import app.account2.UploadedFile;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadStepContinuation extends ContinuationImpl {
    public ok0.j_2 session;
    public UploadedFile file;
    public Object result;
    public int label;
    public final ProjectSyncCollector owner;
    public int flags;

    public UploadStepContinuation(ProjectSyncCollector owner, Continuation n) {
        super(n);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        // The sign bit is set in flags, while label keeps its value.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
