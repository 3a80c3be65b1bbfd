/*
 * Suspend lambda with two behaviours chosen by kind. Each invoke builds a fresh instance that
 * carries the float argument and runs invokeSuspend on it at once with Unit, and invoke never
 * writes to the receiving instance. Kind 0 passes the float to the stored Function1. Kind 1 pairs
 * the FilterItem argument with the float.
 */
package app.ui6;

import toolbox.FilterItem;

public final class FloatSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {

    public float value;
    public final int kind;
    public Object target;

    public FloatSuspendLambda(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
        kind = 1;
    }

    public FloatSuspendLambda(kotlin.jvm.functions.Function1 valueCallback, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        kind = 0;
        target = valueCallback;
    }

    @Override
    public final Object invoke(Object item, Object number, Object completion) {
        switch (kind) {
            case 0: {
                float value = ((Number) number).floatValue();
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
                FloatSuspendLambda floatSuspendLambda = new FloatSuspendLambda((kotlin.jvm.functions.Function1) target, continuation);
                floatSuspendLambda.value = value;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // The result of invokeSuspend is dropped, and Unit is returned in every case.
                floatSuspendLambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                FilterItem filterItem = (FilterItem) item;
                float value = ((Number) number).floatValue();
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
                FloatSuspendLambda floatSuspendLambda = new FloatSuspendLambda(3, continuation);
                floatSuspendLambda.target = filterItem;
                floatSuspendLambda.value = value;
                // Returns the Pair itself. For example, invoke(item, 0.5f, c) gives Pair(item,
                // 0.5f).
                return floatSuspendLambda.invokeSuspend(kotlin.Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (kind) {
            case 0: {
                // throwOnFailure rethrows a failed resume result before the callback runs.
                kotlin.ResultKt.throwOnFailure(object);
                float expectedValue = this.value;
                ((kotlin.jvm.functions.Function1) target).invoke(new Float(expectedValue));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                FilterItem filterItem = (FilterItem) target;
                float value = this.value;
                kotlin.ResultKt.throwOnFailure(object);
                Float boxed = new Float(value);
                return new kotlin.Pair(filterItem, boxed);
            }
        }
    }
}
