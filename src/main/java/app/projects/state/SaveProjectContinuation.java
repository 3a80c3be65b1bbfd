/*
 * invokeSuspend stores the resumed value in result, sets bit 31 of flags while keeping the lower
 * bits, and calls the static ProjectStore.saveProject with the owner, the constant 0L and this
 * object, not with the projectId field.
 */
package app.projects.state;

// State of the suspended ProjectStore.saveProject call
public final class SaveProjectContinuation extends lj0.c_2 {
    public int flags;
    public long projectId;
    public Object result;
    public final ProjectStore owner;

    public SaveProjectContinuation(ProjectStore projectStore, jj0.c_2 continuation) {
        super(continuation);
        this.owner = projectStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return ProjectStore.saveProject(this.owner, 0L, this);
    }
}
