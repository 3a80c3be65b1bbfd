/*
 * Continuation for the static ProjectRepository.duplicateProject, keeping a GenAiRequest in source
 * across a suspension; resuming stores the result, sets the top bit of label and calls
 * duplicateProject again with itself.
 */
package app.pipeline;

import genai2.GenAiRequest;
import lj0.ContinuationImpl;

public final class SourceContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProjectRepository owner;
    public GenAiRequest source;

    public SourceContinuation(ProjectRepository projectRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = projectRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ProjectRepository.duplicateProject(this.owner, null, this);
    }
}
