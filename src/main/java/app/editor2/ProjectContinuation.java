/*
 * Holds the paused state of ProjectRepository.duplicateProject, with slots for a ProjectDto and a
 * List, so the duplication can continue where it paused.
 */
package app.editor2;

import com.lanrovo.redwood.project.ProjectDto;
import continuations.ContinuationImpl;
import java.util.List;

public final class ProjectContinuation extends ContinuationImpl {
    public int label;
    public ProjectDto L$0;
    public List L$1;
    public Object result;

    public final ProjectRepository this$0;

    public ProjectContinuation(ProjectRepository projectRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = projectRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells duplicateProject that this is its own state being resumed, so it is
        // reused rather than wrapped again.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.duplicateProject(null, this);
    }
}
