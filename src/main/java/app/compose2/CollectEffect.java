/*
 * Suspend lambda that, when run, reads the current value of a shared state holder and passes it to
 * a callback, then finishes without ever suspending. The arity field picks the variant: 0 treats
 * the state value as a Boolean, and any other value treats it as a String. invoke builds a fresh
 * instance through create, with the same callback, state and variant, and runs invokeSuspend on it
 * at once with Unit.
 */
package app.compose2;

import fj0.Unit;

import jj0.Continuation;

import kj0.CoroutineSingletons;

import lj0.SuspendLambda;

import lk0.y_2;

import app.coroutine2.u0_2;

import uj0.Function1;
import uj0.Function2;

import app.util5.h_2;

public final class CollectEffect extends SuspendLambda implements Function2 {
    public final int arity;
    public final Function1 callback;
    public final u0_2 state;

    public CollectEffect(Function1 function, u0_2 state, Continuation continuation, int i) {
        this.arity = i;
        this.callback = function;
        this.state = state;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        y_2 scope = (y_2) obj;
        Continuation continuation = (Continuation) obj2;
        // Both branches do the same work; a new instance is bound to the given continuation and
        // run, so this instance is never run itself.
        switch (this.arity) {
            case 0: {
                // create is declared to return Continuation, so the cast is needed to reach
                // invokeSuspend.
                CollectEffect effect = (CollectEffect) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                effect.invokeSuspend(unit);
                return unit;
            }
            default: {
                CollectEffect effect = (CollectEffect) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                effect.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the variant by passing 0 or 1 explicitly; any nonzero arity is normalised
        // to 1 in the copy.
        switch (this.arity) {
            case 0:
                return new CollectEffect(this.callback, this.state, continuation, 0);
            default:
                return new CollectEffect(this.callback, this.state, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.arity) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                h_2.z(obj);
                // The state is read when invokeSuspend runs, not when the lambda is built, so the
                // callback gets the value current at that moment.
                Boolean bool = (Boolean) this.state.getValue();
                // A null state value throws NullPointerException here, at unboxing, before the
                // callback is reached.
                bool.booleanValue();
                this.callback.invoke(bool);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                h_2.z(obj);
                // A null value passes through to the callback; a non-String value fails the cast
                // with ClassCastException.
                this.callback.invoke((String) this.state.getValue());
                return Unit.INSTANCE;
            }
        }
    }
}
