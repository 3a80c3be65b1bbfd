/*
 * Callback on a GateHolder. Kind 0 returns Unit. Any other kind returns true when the holder's
 * gate is not closed or still has something pending, and false only when it is closed with nothing
 * pending.
 */
package app.templates2;

import core.Unit;

import functions.ActionCallback;

public final class GateSupplier
        implements ActionCallback
{
    public final int kind;
    public final GateHolder holder;

    public GateSupplier(GateHolder holder, int kind)
    {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke()
    {
        int i = this.kind;
        switch (i)
        {
            case 0:
                return Unit.INSTANCE;
            default:
                return Boolean.valueOf(!holder.gate.isClosed() || holder.gate.hasPending());
        }
    }
}
