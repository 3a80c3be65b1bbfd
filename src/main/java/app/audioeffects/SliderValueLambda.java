/*
 * A three-argument suspend lambda with two behaviours chosen by kind. Kind 0 pairs a FilterItem
 * with a float and returns a Pair. Kind 1 wraps a one-argument callback, calls it with the float
 * and returns Unit. invoke never runs on the receiver: it builds a fresh instance holding the
 * arguments and runs that instance's invokeSuspend.
 */
package app.audioeffects;

import app.toolbox.FilterItem;

public final class SliderValueLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Holds the FilterItem in kind 0 and the Function1 callback in kind 1.
     */
    public Object captured;
    public float value;
    public final int kind;

    public SliderValueLambda(kotlin.jvm.functions.Function1 callback, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.kind = 1;
        this.captured = callback;
    }

    /**
     * The arity is passed straight to SuspendLambda. Every use shown passes 3.
     */
    public SliderValueLambda(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
        this.kind = 0;
    }

    @Override
    public final Object invoke(Object item, Object sliderValue, Object continuation) {
        switch (this.kind) {
            case 0:
                // A new instance for each call keeps separate invocations from sharing captured
                // and value.
                SliderValueLambda sliderValueLambda = new SliderValueLambda(3, (kotlin.coroutines.Continuation) continuation);
                sliderValueLambda.captured = (FilterItem) item;
                sliderValueLambda.value = ((Number) sliderValue).floatValue();
                return sliderValueLambda.invokeSuspend(kotlin.Unit.INSTANCE);
            default:
                // The callback is carried over from this instance, and kind 1 ignores the first
                // argument.
                SliderValueLambda sliderValueLambda2 = new SliderValueLambda((kotlin.jvm.functions.Function1) this.captured, (kotlin.coroutines.Continuation) continuation);
                sliderValueLambda2.value = ((Number) sliderValue).floatValue();
                return sliderValueLambda2.invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                FilterItem filterItem = (FilterItem) this.captured;
                float value = this.value;
                // throwOnFailure rethrows a failed result before any value is produced.
                kotlin.ResultKt.throwOnFailure(result);
                return new kotlin.Pair(filterItem, new Float(value));
            default:
                kotlin.ResultKt.throwOnFailure(result);
                ((kotlin.jvm.functions.Function1) this.captured).invoke(new Float(this.value));
                return kotlin.Unit.INSTANCE;
        }
    }
}
