/*
 * Tests whether a List is non-empty, as a suspend lambda with no suspension point. invoke casts
 * the argument and calls create, which returns a new instance with the list in L$0. It then runs
 * invokeSuspend on that instance with Unit.
 */
package app.coroutine.jobs;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class NonEmptyListPredicate extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;

    @Override
    public final Object invoke(Object list, Object continuation) {
        // The cast throws ClassCastException when the first argument is not a List, before create
        // makes any instance.
        return ((NonEmptyListPredicate) create((List) list, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public NonEmptyListPredicate(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NonEmptyListPredicate nonEmptyListPredicate = new NonEmptyListPredicate(2, continuation);
        nonEmptyListPredicate.L$0 = obj;
        return nonEmptyListPredicate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = (List) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // For example, [] yields false and [x, y] yields true; a null list throws
        // NullPointerException.
        return Boolean.valueOf(!list.isEmpty());
    }
}
