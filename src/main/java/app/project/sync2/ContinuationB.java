/*
 * Continuation frame for ProjectScreenBuilder.loadFileNames: on resume it stores the result, sets
 * the sign bit of label and re-enters the static loadFileNames with null and itself.
 */
package app.project.sync2;

import coroutines.Continuation;

public final class ContinuationB extends Continuation {

    public final ProjectScreenBuilder owner;
    public Object result;
    public int label;

    public ContinuationB(ProjectScreenBuilder projectScreenBuilder, Continuation continuation) {
        this.owner = projectScreenBuilder;
        super(continuation);
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ProjectScreenBuilder.loadFileNames(this.owner, null, this);
    }
}
