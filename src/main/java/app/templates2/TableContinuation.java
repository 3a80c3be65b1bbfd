/*
 * Continuation for SuspendingRoomGate.lookupKey. Resuming records the result, sets the sign bit of
 * label and calls lookupKey again with the gate and itself, returning what that call returns.
 */
package app.templates2;

import app.render.status.Key;

public final class TableContinuation
        extends continuations.BaseContinuation
{
    public int label;
    public Key key;
    public Object result;
    public final SuspendingRoomGate gate;

    public TableContinuation(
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
        label =
                label
                        | Integer.MIN_VALUE;
        Object ok = SuspendingRoomGate.lookupKey(gate, this);
        return ok;
    }
}
