/*
 * Holds the paused state of ProjectRepository.uploadThumbnail, keeping the label and the last
 * result between suspension and resumption.
 */
package app.editor2;

import continuations.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final ProjectRepository this$0;

    public SaveContinuation(ProjectRepository projectRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = projectRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // uploadThumbnail is static, so the owning repository is passed as its first argument,
        // together with this object as the state.
        return ProjectRepository.uploadThumbnail(this.this$0, null, null, this);
    }
}
