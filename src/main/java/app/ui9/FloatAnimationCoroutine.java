/*
 * Coroutine body that reads the current number from valueHolder and writes it into floatState as a
 * float, finishing in a single step. create builds a fresh instance with the same state, holder
 * and kind. invoke does the same and immediately runs invokeSuspend with the unit value. Both
 * values of kind follow identical code.
 */
package app.ui9;

import app.runtime.p2_2;
import app.runtime.z0_2;

public final class FloatAnimationCoroutine extends rh0.i_2 implements ai0.e_2 {
    /**
     * Selects the switch branch in every method; 0 and any other value behave the same.
     */
    public final int kind;
    public final z0_2 floatState;
    public final p2_2 valueHolder;

    public FloatAnimationCoroutine(z0_2 floatState, p2_2 valueHolder, ph0.c_2 completion, int kind) {
        super(2, completion);
        this.kind = kind;

        this.floatState = floatState;
        this.valueHolder = valueHolder;
    }

    @Override
    public final ph0.c_2 create(Object value, ph0.c_2 completion) {
        switch (kind) {
            case 0: {
                p2_2 valueHolder = this.valueHolder;
                return new FloatAnimationCoroutine(floatState, valueHolder, completion, 0);
            }

            default: {
                p2_2 valueHolder2 = this.valueHolder;
                return new FloatAnimationCoroutine(floatState, valueHolder2, completion, 1);
            }
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        mi0.y_2 coroutineScope = (mi0.y_2) p1;
        ph0.c_2 completion = (ph0.c_2) p2;
        switch (kind) {
            case 0: {
                // invokeSuspend's result is discarded and unit is returned directly.
                FloatAnimationCoroutine obj = (FloatAnimationCoroutine) this.create(coroutineScope, completion);
                lh0.e0_2 unit = lh0.e0_2.a;
                obj.invokeSuspend(unit);
                return unit;
            }

            default: {
                FloatAnimationCoroutine obj2 = (FloatAnimationCoroutine) this.create(coroutineScope, completion);
                lh0.e0_2 unit2 = lh0.e0_2.a;
                obj2.invokeSuspend(unit2);
                return unit2;
            }
        }
    }

    @Override
    public Object invokeSuspend(Object o) {
        lh0.e0_2 unit = lh0.e0_2.a;
        switch (kind) {
            case 0: {
                qh0.a_2 hold = qh0.a_2.COROUTINE_SUSPENDED;
                // com.bumptech.glide.c_2.z is applied to the resumed value before any state is
                // touched.
                com.bumptech.glide.c_2.z(o);
                z0_2 state = floatState;
                // valueHolder must hold a Number. A null value throws NullPointerException and
                // another type throws ClassCastException, either way before floatState changes.
                float _value = ((Number) valueHolder.getValue()).floatValue();
                state.p(_value);
                return unit;
            }

            default: {
                qh0.a_2 hold2 = qh0.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(o);
                z0_2 state2 = floatState;
                float _floatValue = ((Number) valueHolder.getValue()).floatValue();
                state2.p(_floatValue);
                return unit;
            }
        }
    }
}
