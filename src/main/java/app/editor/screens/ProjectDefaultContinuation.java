/*
 * Resumes ReplaceScreensAction.resolveImageSize, a static method that takes the action as its
 * first argument; invokeSuspend saves the resumed value, sets the sign bit of label and calls it
 * again with this continuation.
 */
package app.editor.screens;

import app.coroutines.ContinuationImpl;

public final class ProjectDefaultContinuation extends ContinuationImpl {
    public int label;
    public final ReplaceScreensAction action;
    public Object result;

    public ProjectDefaultContinuation(ReplaceScreensAction replaceScreensAction, ContinuationImpl continuation) {
        super(continuation);
        this.action = replaceScreensAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed.
        this.label |= Integer.MIN_VALUE;
        return ReplaceScreensAction.resolveImageSize(this.action, 0L, null, null, this);
    }
}
