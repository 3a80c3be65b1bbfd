/*
 * Continuation for SuspendingRoomGate.acquireKey. When resumed, it stores the result, sets the
 * sign bit of label and calls acquireKey again with itself, returning that call's result.
 */
package app.templates2;

import app.render.status.Key;

public final class ObserveContinuation
        extends continuations.BaseContinuation
{
    public int label;
    public Key key;
    public Object result;
    public final SuspendingRoomGate gate;

    public ObserveContinuation(
            SuspendingRoomGate gate,
            continuations.BaseContinuation continuation)
    {
        super(continuation);
        this.gate = gate;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        label |= Integer.MIN_VALUE;
        Object ok = gate.acquireKey(this);
        return ok;
    }
}
