/*
 * A suspend predicate over a List that finishes without suspending. invoke goes through create,
 * which makes a new instance holding the argument in L$0. invokeSuspend on that new instance then
 * reports whether the list has any elements.
 */
package app.coroutine.jobs;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class NonEmptyListCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;

    @Override
    public final Object invoke(Object list, Object continuation) {
        return ((NonEmptyListCheck) create((List) list, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public NonEmptyListCheck(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NonEmptyListCheck nonEmptyListCheck = new NonEmptyListCheck(2, continuation);
        nonEmptyListCheck.L$0 = obj;
        return nonEmptyListCheck;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = (List) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows if the resume value is a failed Result; invoke always passes Unit, which
        // passes through without throwing.
        kotlin.ResultKt.throwOnFailure(obj);
        // An empty list gives false and a one-element list gives true; a null list throws
        // NullPointerException here.
        return Boolean.valueOf(!list.isEmpty());
    }
}
