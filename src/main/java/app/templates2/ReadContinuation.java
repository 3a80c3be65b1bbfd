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
        Object loaded = holder.load(null, this);
        // This reports whatever load returns: the suspension marker when it suspended, in which case
        // the caller continues only when this continuation is resumed, otherwise the loaded value.
        return loaded;
    }
}
