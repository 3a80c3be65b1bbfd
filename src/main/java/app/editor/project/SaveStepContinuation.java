/*
 * Saves the state of ProjectEditorViewModel.ensureProjectId across a suspension. On resume it
 * stores the value, sets label's sign bit and calls ensureProjectId again with this object.
 */
package app.editor.project;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveStepContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProjectEditorViewModel owner;

    public SaveStepContinuation(ProjectEditorViewModel owner, ContinuationImpl n) {
        super(n);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        this.label |= Integer.MIN_VALUE;
        return this.owner.ensureProjectId(this);
    }
}
