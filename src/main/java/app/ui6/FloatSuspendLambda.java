package app.ui6;

import toolbox.FilterItem;

/**
 * What the lambda does depends on kind. Kind 0 hands a float to the callback in target. Kind 1
 * combines a FilterItem with a float.
 */
public final class FloatSuspendLambda extends rh0.i_2 implements ai0.f_2 {

    public float value;
    public final int kind;
    public Object target;

    /**
     * This constructor always gives kind 1. The default branch of invoke always passes arity 3.
     */
    public FloatSuspendLambda(int arity, ph0.c_2 continuation) {
        super(arity, continuation);
        kind = 1;
    }

    public FloatSuspendLambda(ai0.c_2 valueCallback, ph0.c_2 continuation) {
        super(3, continuation);
        kind = 0;
        target = valueCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every call builds a fresh instance, so value and target never leak between calls. Kind 0
        // always returns Unit; kind 1 returns whatever invokeSuspend gives back.
        switch (kind) {
            case 0: {
                float f = ((Number) obj2).floatValue();
                ph0.c_2 continuation = (ph0.c_2) obj3;
                FloatSuspendLambda floatSuspendLambda = new FloatSuspendLambda((ai0.c_2) target, continuation);
                floatSuspendLambda.value = f;
                lh0.e0_2 unit = lh0.e0_2.a;
                floatSuspendLambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                FilterItem filterItem = (FilterItem) obj;
                float f = ((Number) obj2).floatValue();
                ph0.c_2 continuation = (ph0.c_2) obj3;
                FloatSuspendLambda floatSuspendLambda = new FloatSuspendLambda(3, continuation);
                floatSuspendLambda.target = filterItem;
                floatSuspendLambda.value = f;
                return floatSuspendLambda.invokeSuspend(lh0.e0_2.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (kind) {
            case 0: {
                com.bumptech.glide.c_2.z(object);
                float expectedValue = this.value;
                ((ai0.c_2) target).invoke(new Float(expectedValue));
                return lh0.e0_2.a;
            }
            default: {
                FilterItem filterItem = (FilterItem) target;
                float value = this.value;
                com.bumptech.glide.c_2.z(object);
                Float boxed = new Float(value);
                return new lh0.k(filterItem, boxed);
            }
        }
    }
}
