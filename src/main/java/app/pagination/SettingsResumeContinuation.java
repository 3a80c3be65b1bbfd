package app.pagination;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.ui.compose6.MediaClip;

public final class SettingsResumeContinuation extends ContinuationImpl {

    public final MediaClip owner;

    public MediaClip source;

    public Object result;

    public int labelFlags;

    public SettingsResumeContinuation(MediaClip owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so loadSettings picks up from this frame.
        this.labelFlags |= Integer.MIN_VALUE;
        return owner.loadSettings(this);
    }
}
