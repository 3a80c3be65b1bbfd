package app.media3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartResumeContinuation extends ContinuationImpl {

    public Object result;

    public int labelFlags;

    public final ProjectSource owner;

    public StartResumeContinuation(ProjectSource owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume of ProjectSource.start with this frame.
        this.labelFlags |= Integer.MIN_VALUE;

        Object ret = ProjectSource.start(this.owner, this);
        return ret;
    }
}
