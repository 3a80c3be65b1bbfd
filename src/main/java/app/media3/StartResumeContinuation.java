/*
 * Stores the incoming result and then calls ProjectSource.start again, with this object as the
 * continuation.
 */
package app.media3;

import rh0.c_2;

public final class StartResumeContinuation extends c_2 {

    public Object result;

    public int labelFlags;

    public final ProjectSource owner;

    public StartResumeContinuation(ProjectSource owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 of labelFlags and keeps the lower bits unchanged.
        this.labelFlags |= Integer.MIN_VALUE;

        Object ret = ProjectSource.start(this.owner, this);
        return ret;
    }
}
