/*
 * Saves the state of ProjectEditorViewModel.resolveProjectId across a suspension. On resume it
 * stores the value, sets label's sign bit and calls resolveProjectId again with this object.
 */
package app.editor.project;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStepContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProjectEditorViewModel owner;

    public LoadStepContinuation(ProjectEditorViewModel owner, Continuation n) {
        super(n);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveProjectId(this);
    }
}
