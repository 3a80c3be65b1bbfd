/*
 * Holds the state of a suspended owner.loadProject call: the project, id, repository and
 * current-project fields persist between resumptions, while result and label record the latest
 * resumption.
 */
package app.project.event;

import com.lanrovo.redwood.project.ProjectDto;

import app.project.data.ProjectRepository;

public final class ProjectLoadContinuation extends lj0.c_2 {
    public ProjectDto currentProject;
    public Object result;
    public int label;
    public Long projectId;
    public ProjectDto project;
    public final MediaState owner;
    public ProjectRepository repository;

    public ProjectLoadContinuation(MediaState projectEditorViewModel, lj0.c_2 continuation) {
        super(continuation);
        owner = projectEditorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Integer.MIN_VALUE sets the same sign bit as 0x80000000 does in PrepareContinuation; the
        // three nulls are passed to loadProject together with this object.
        label = label | Integer.MIN_VALUE;
        return owner.loadProject(null, null, null, this);
    }
}
