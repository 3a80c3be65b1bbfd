/*
 * Suspend lambda that turns five numeric arguments into a UserProjectMetaData without ever
 * suspending. invoke unboxes each argument with intValue, so a non-Number throws
 * ClassCastException and a fraction such as 2.9 becomes 2. It then stores the five ints in a fresh
 * lambda bound to the given continuation and runs invokeSuspend on it directly.
 */
package app.editor.project;

import app.util5.AppUtils2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;

public final class ResolutionLambda extends SuspendLambda implements Function6 {
    public int density;
    public int height;
    public int left;
    public int top;
    public int width;

    public ResolutionLambda(Continuation continuation) {
        super(6, continuation);
    }

    @Override
    public final Object invoke(Object value1, Object value2, Object value3, Object value4, Object value5, Object continuation) {
        int leftValue = ((Number) value1).intValue();
        int topValue = ((Number) value2).intValue();
        int widthValue = ((Number) value3).intValue();
        int heightValue = ((Number) value4).intValue();
        int densityValue = ((Number) value5).intValue();
        ResolutionLambda lambda = new ResolutionLambda((Continuation) continuation);
        lambda.left = leftValue;
        lambda.top = topValue;
        lambda.width = widthValue;
        lambda.height = heightValue;
        lambda.density = densityValue;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int left = this.left;
        int top = this.top;
        int width = this.width;
        int height = this.height;
        int density = this.density;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils2.throwIfFailure(obj);
        // The values are passed by position as left, top, width, density, height. density
        // therefore fills the constructor's fourth slot and height its fifth.
        return new UserProjectMetaData(left, top, width, density, height);
    }
}
