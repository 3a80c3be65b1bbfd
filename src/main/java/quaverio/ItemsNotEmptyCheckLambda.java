package quaverio;

import app.editor.references.QuaveRioGeneratorState;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Returns true when the state's aiModels list is non-empty. An empty list, including the first
 * state, yields false.
 */
public final class ItemsNotEmptyCheckLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object L$0;

    public ItemsNotEmptyCheckLambda(int i, Continuation continuation) {
        super(i, continuation);
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ItemsNotEmptyCheckLambda itemsNotEmptyCheckLambda = new
                ItemsNotEmptyCheckLambda(2, continuation);
        itemsNotEmptyCheckLambda.L$0 = obj;
        return itemsNotEmptyCheckLambda;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ItemsNotEmptyCheckLambda) create((QuaveRioGeneratorState) obj,
                (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        QuaveRioGeneratorState quaveRioGeneratorState = (QuaveRioGeneratorState) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // XOR with true negates isEmpty(): zero models give false, any other count gives true.
        return Boolean.valueOf(quaveRioGeneratorState.aiModels.isEmpty() ^
                true);
    }
}
