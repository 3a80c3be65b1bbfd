/*
 * Holds the paused state of ProjectRepository.loadTimeline, keeping its label, a long value and
 * the last result so the call can continue when resumed.
 */
package app.editor2;

import continuations.ContinuationImpl;

public final class DurationContinuation extends ContinuationImpl {
    public int label;
    public long J$0;
    public Object result;

    public final ProjectRepository this$0;

    public DurationContinuation(ProjectRepository projectRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = projectRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells loadTimeline that this object is its own state being resumed,
        // so it reuses it instead of wrapping it in a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadTimeline(0L, this);
    }
}
