/*
 * On resume, invokeSuspend stores the delivered value in result, sets bit 31 of flags while
 * keeping the lower bits, and calls the owner's reloadProjects with this object.
 */
package app.projects.state;

// State of the suspended ProjectStore.reloadProjects call
public final class ReloadProjectContinuation extends lj0.c_2 {
    public Object result;
    public int flags;
    public final ProjectStore owner;

    public ReloadProjectContinuation(ProjectStore projectStore, jj0.c_2 continuation) {
        super(continuation);
        this.owner = projectStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.reloadProjects(this);
    }
}
