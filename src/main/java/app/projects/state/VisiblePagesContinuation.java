/*
 * invokeSuspend stores the resumed value in result, sets bit 31 of flags while keeping the lower
 * bits, and calls the owner's loadVisiblePage with 0, 0 and this object, not with the offset and
 * limit fields.
 */
package app.projects.state;

// State of the suspended ProjectStore.loadVisiblePage call
public final class VisiblePagesContinuation extends lj0.c_2 {
    public int flags;
    public int offset;
    public int limit;
    public Object result;
    public final ProjectStore owner;

    public VisiblePagesContinuation(ProjectStore projectStore, lj0.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = projectStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.loadVisiblePage(0, 0, this);
    }
}
