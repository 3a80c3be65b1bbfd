/*
 * Continuation for ProjectRepository.getMyVideoById; resuming stores the result, sets the top bit
 * of label and re-enters getMyVideoById with 0L and itself.
 */
package app.pipeline;

import lj0.ContinuationImpl;

public final class RenderContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProjectRepository owner;

    public RenderContinuation(ProjectRepository projectRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = projectRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getMyVideoById(0L, this);
    }
}
