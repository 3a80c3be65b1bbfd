/*
 * Holds the suspended state of DispatchingSuspendLambda.buildMediaItems: the step label, the
 * project in progress and the last resumed value. When the awaited call resumes, invokeSuspend
 * records the value and re-enters buildMediaItems with this same object.
 */
package app.editor.project;

import app.projects.DispatchingSuspendLambda;
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApplyProjectContinuation extends ContinuationImpl {
    public int label;
    public ProjectData project;
    public Object result;
    public final DispatchingSuspendLambda owner;

    public ApplyProjectContinuation(DispatchingSuspendLambda owner, Continuation n) {
        super(n);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        // Only the sign bit changes; the step number kept in the lower 31 bits is left as it was.
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildMediaItems(null, this);
    }
}
