/*
 * invokeSuspend stores the resumed value in result, sets bit 31 of flags while keeping the lower
 * bits, and calls the owner's a with a null first argument and this object; the project field is
 * not passed.
 */
package app.projects.sync;

import app.stock.g_2;

import app.export2.ExportedProject;

// State of the suspended g_2.a call
public final class ProjectContinuation extends lj0.c_2 {
    public int flags;
    public ExportedProject project;
    public Object result;
    public final g_2 owner;

    public ProjectContinuation(g_2 owner, jj0.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
