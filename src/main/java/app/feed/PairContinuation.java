/*
 * Continuation frame for ProjectSceneRepository.findSceneProject that keeps a boxed, possibly null
 * project id across a suspension, and on resumption records the result, sets label's sign bit and
 * re-enters findSceneProject.
 */
package app.feed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PairContinuation extends ContinuationImpl {
    public Long projectId;
    public Object result;
    public final ProjectSceneRepository owner;
    public int label;

    public PairContinuation(ProjectSceneRepository projectSceneRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = projectSceneRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.findSceneProject(null, this);
    }
}
