/*
 * Adapts a three-argument suspend call into an UpdateAccount built from two boolean flags. invoke
 * creates a fresh instance for each call, copies the first two arguments into its fields and runs
 * invokeSuspend at once, which reads those fields and returns the result without suspending.
 */
package welratro.viewmodel;

import app.avatar.generator.UpdateAccount;

import fj0.Unit;

import jj0.Continuation;

import kj0.CoroutineSingletons;

import lj0.SuspendLambda;

import uj0.Function3;

public final class BooleanPairSuspend
        extends SuspendLambda
        implements Function3 {
    public boolean first;
    public boolean second;

    public BooleanPairSuspend(final int arity, final Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        // A new instance per call keeps concurrent invocations from sharing first and second.
        final BooleanPairSuspend booleanPairSuspend = new BooleanPairSuspend(3, (Continuation) o3);
        booleanPairSuspend.first = (boolean) o;
        booleanPairSuspend.second = ((Boolean) o2).booleanValue();
        return booleanPairSuspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final boolean first = this.first;
        final boolean second = this.second;
        final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        xj.h_2.z(o);
        // The second flag only counts when the first is true, so (true, false) gives
        // UpdateAccount(true, false) and (false, true) gives UpdateAccount(false, false).
        return new UpdateAccount(first, first && second);
    }
}
