package quaverio;

import app.editor.references.QuaveRioGeneratorState;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Predicate on QuaveRioGeneratorState. It yields true when aiModels holds at least one entry.
 */
public final class ItemsNotEmptyLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object L$0;

    public ItemsNotEmptyLambda(int i, Continuation continuation) {
        super(i, continuation);
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a new instance for every call, so the state in L$0 belongs to this invocation
        // alone.
        ItemsNotEmptyLambda itemsNotEmptyLambda = new ItemsNotEmptyLambda(2,
                continuation);
        itemsNotEmptyLambda.L$0 = obj;
        return itemsNotEmptyLambda;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ItemsNotEmptyLambda) create((QuaveRioGeneratorState) obj,
                (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        QuaveRioGeneratorState quaveRioGeneratorState = (QuaveRioGeneratorState) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // isEmpty() ^ true is the same as !isEmpty(). An empty list gives false, and a single
        // model gives true.
        return Boolean.valueOf(quaveRioGeneratorState.aiModels.isEmpty() ^
                true);
    }
}
