/*
 * Continuation frame for ProjectSceneRepository.saveProject that keeps one saved value in first
 * across a suspension, and on resumption records the result, sets label's sign bit and calls
 * saveProject with itself.
 */
package app.feed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public Object first;
    public Object result;
    public final ProjectSceneRepository owner;
    public int label;

    public SaveContinuation(ProjectSceneRepository projectSceneRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = projectSceneRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveProject(null, null, null, this);
    }
}
