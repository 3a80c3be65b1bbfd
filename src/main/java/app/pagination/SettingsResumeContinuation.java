/*
 * Stores the resumed result, then calls MediaClip.loadSettings again with this object as the
 * continuation.
 */
package app.pagination;

import rh0.c_2;

public final class SettingsResumeContinuation extends c_2 {

    public final MediaClip owner;

    /**
     * source is a public slot for the owner; invokeSuspend does not touch it.
     */
    public MediaClip source;

    public Object result;

    public int labelFlags;

    public SettingsResumeContinuation(MediaClip owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelFlags |= Integer.MIN_VALUE;
        return owner.loadSettings(this);
    }
}
