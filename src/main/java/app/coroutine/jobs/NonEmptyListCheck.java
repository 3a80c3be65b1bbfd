package app.coroutine.jobs;

import java.util.List;

import lh0.Unit;

import ai0.Function2;

import ph0.Continuation;

import qh0.CoroutineSingletons;

import rh0.SuspendLambda;

/**
 * Suspend lambda returning true only for a non-empty List. It completes without suspending.
 */
public final class NonEmptyListCheck extends SuspendLambda implements Function2 {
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
        // Each call gets its own instance, so the list in L$0 is never shared.
        NonEmptyListCheck nonEmptyListCheck = new NonEmptyListCheck(2, continuation);
        nonEmptyListCheck.L$0 = obj;
        return nonEmptyListCheck;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = (List) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.z(obj);
        // An empty list yields false. If the list is null, isEmpty throws NullPointerException.
        return Boolean.valueOf(!list.isEmpty());
    }
}
