/*
 * Continuation frame for ProjectLoader.fetchProjectList: on resume it stores the result, sets the
 * sign bit of label and calls fetchProjectList again with 0L and itself.
 */
package app.project.sync2;

import coroutines.Continuation;

public final class ContinuationE extends Continuation {

    public final ProjectLoader owner;
    public Object result;
    public int label;

    public ContinuationE(ProjectLoader projectLoader, Continuation continuation) {
        this.owner = projectLoader;
        super(continuation);
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchProjectList(0L, this);
    }
}
