/*
 * Continuation for ClipSyncAction.sync. When resumed, it stores the result, sets the sign bit of
 * label and calls sync again with null and itself, returning whatever sync returns.
 */
package app.templates2;

import app.coroutine.ClipSyncAction;

public final class ArrayContinuation
        extends continuations.BaseContinuation
{
    public int label;
    public int[] indices;
    public Object result;
    public final ClipSyncAction action;

    public ArrayContinuation(
            ClipSyncAction action,
            coroutines.Continuation continuation)
    {
        super(continuation);
        this.action = action;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        label |= Integer.MIN_VALUE;
        Object sync = action.sync(null, this);
        return sync;
    }
}
