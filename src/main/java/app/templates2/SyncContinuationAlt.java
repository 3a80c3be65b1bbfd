/*
 * Continuation for SuspendingRoomGate.notifyLocked. When resumed, it stores the result and sets
 * the sign bit of flags rather than label. It then calls notifyLocked with the gate, null, 0 and
 * itself, returning what that call returns.
 */
package app.templates2;

public final class SyncContinuationAlt
        extends continuations.BaseContinuation
{
    public int label;
    public int index;
    public Object result;
    public int flags;
    public SuspendingSource source;
    public String name;
    public String[] tables;
    public final SuspendingRoomGate gate;

    public SyncContinuationAlt(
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
        flags |= Integer.MIN_VALUE;
        Object x = SuspendingRoomGate.notifyLocked(gate, null, 0, this);
        return x;
    }
}
