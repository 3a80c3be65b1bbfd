/*
 * Resumes DragCallback.refresh: invokeSuspend stores the value it is resumed with in result, sets
 * the sign bit of label and calls refresh with this continuation.
 */
package app.editor.screens;

import app.coroutines.ContinuationImpl;

public final class ProjectContinuation extends ContinuationImpl {
    public int label;
    public final DragCallback owner;
    public Object result;

    public ProjectContinuation(DragCallback dragCallback, ContinuationImpl continuation) {
        super(continuation);
        this.owner = dragCallback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refresh(this);
    }
}
