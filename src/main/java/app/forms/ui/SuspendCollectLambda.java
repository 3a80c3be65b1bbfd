/*
 * Coroutine body that reads a MutableState and passes its current value to a callback, once per
 * run. Variant 0 reads the state as a Boolean and variant 1 reads it as a String. The body
 * finishes in one step and never suspends.
 */
package app.forms.ui;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SuspendCollectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final Function1 valueCallback;
    public final MutableState state;

    public SuspendCollectLambda(Function1 valueCallback, MutableState state, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.valueCallback = valueCallback;
        this.state = state;
    }

    /**
     * create builds a new instance with the same callback and state for each run; any non-zero
     * variant comes out as 1.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new SuspendCollectLambda(this.valueCallback, this.state, continuation, 0);
            default:
                return new SuspendCollectLambda(this.valueCallback, this.state, continuation, 1);
        }
    }

    /**
     * Both branches do the same thing: build a fresh instance for the given continuation and run
     * its body right away with Unit.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        switch (this.variant) {
            case 0:
                return ((SuspendCollectLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendCollectLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // The state is read when the body runs, not when the lambda is built, so the
                // callback gets the value current at that moment.
                Boolean value = (Boolean) this.state.getValue();
                this.valueCallback.invoke(value);
                return unit;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Variant 1 casts the state's value to String; a value of another type fails here
                // with a ClassCastException.
                this.valueCallback.invoke((String) this.state.getValue());
                return unit;
            }
        }
    }
}
