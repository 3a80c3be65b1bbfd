/*
 * Continuation for SuspendingRoomGate.awaitInvalidation. When resumed, it records the result, sets
 * the sign bit of label and calls awaitInvalidation again with the gate, null and itself.
 */
package app.templates2;

public final class GateContinuation
        extends continuations.BaseContinuation
{
    public int label;
    public Object value;
    public Object result;
    public final SuspendingRoomGate gate;

    public GateContinuation(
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
        Object ok = SuspendingRoomGate.awaitInvalidation(gate, null, this);
        return ok;
    }
}
