package app.templates2;

import app.datastore.StateHolder;

import intrinsics.CoroutineSingletons;

public final class ReadContinuation
        extends continuations.BaseContinuation
{
    public Object result;
    public int label;
    public final StateHolder holder;

    public ReadContinuation(
            StateHolder holder,
            continuations.BaseContinuation continuation)
    {
        super(continuation);
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        label =
                label
                        | Integer.MIN_VALUE;
        holder.load(null, this);
        // This always reports suspended, whatever load returns. The caller continues only when
        // this continuation is resumed.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
