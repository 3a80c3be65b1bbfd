package app.ui9;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;


/**
 * Both kinds run identical code. Each copies valueHolder's current value into floatState once and
 * finishes without suspending.
 */
public final class FloatAnimationCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final MutableFloatState floatState;
    public final State valueHolder;

    public FloatAnimationCoroutine(MutableFloatState floatState, State valueHolder, kotlin.coroutines.Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;

        this.floatState = floatState;
        this.valueHolder = valueHolder;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // kind 0 stays 0, and any other kind is rebuilt as 1.
        switch (kind) {
            case 0: {
                State valueHolder = this.valueHolder;
                return new FloatAnimationCoroutine(floatState, valueHolder, completion, 0);
            }

            default: {
                State valueHolder2 = this.valueHolder;
                return new FloatAnimationCoroutine(floatState, valueHolder2, completion, 1);
            }
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) p1;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) p2;
        switch (kind) {
            case 0: {
                // invoke builds a fresh instance through create and runs it at once, returning
                // unit.
                FloatAnimationCoroutine obj = (FloatAnimationCoroutine) this.create(coroutineScope, completion);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                obj.invokeSuspend(unit);
                return unit;
            }

            default: {
                FloatAnimationCoroutine obj2 = (FloatAnimationCoroutine) this.create(coroutineScope, completion);
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                obj2.invokeSuspend(unit2);
                return unit2;
            }
        }
    }

    @Override
    public Object invokeSuspend(Object o) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons hold = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // The incoming result goes through com.bumptech.glide.c_2.z before any state is
                // touched.
                kotlin.ResultKt.throwOnFailure(o);
                MutableFloatState state = floatState;
                // valueHolder must hold a Number. Any other value fails the cast with
                // ClassCastException.
                float _value = ((Number) valueHolder.getValue()).floatValue();
                state.p(_value);
                return unit;
            }

            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons hold2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(o);
                MutableFloatState state2 = floatState;
                float _floatValue = ((Number) valueHolder.getValue()).floatValue();
                state2.p(_floatValue);
                return unit;
            }
        }
    }
}
