package app.music;

import continuations.BaseContinuation;

import app.quaverio.SuspendDispatch;

public final class RefreshContinuation
        extends BaseContinuation
{
    public Object result;
    public int label;
    public final SuspendDispatch flow;

    public RefreshContinuation(SuspendDispatch flow, coroutines.Continuation continuation)
    {
        super(continuation);
        this.flow=flow;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // Setting the sign bit marks this frame as resumed, so flow continues it instead of
        // starting a new frame.
        this.label |= Integer.MIN_VALUE;
        Object invokeSuspend = flow.invokeSuspend(null, this);
        return invokeSuspend;
    }
}
