/*
 * Resumes ScreenProvider.provideScreens: invokeSuspend saves the resumed value in result, sets the
 * sign bit of label and calls provideScreens with a null first argument and this continuation.
 */
package app.editor.screens;

import app.coroutines.ContinuationImpl;

public final class ProjectScreenContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ScreenProvider screenProvider;

    public ProjectScreenContinuation(ScreenProvider screenProvider, ContinuationImpl continuation) {
        super(continuation);
        this.screenProvider = screenProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.screenProvider.provideScreens(null, this);
    }
}
