/*
 * A three-argument suspend lambda that takes two lists and returns the result of ListUtils.minus
 * on them, without ever suspending. invoke builds a fresh instance with arity 3, stores both lists
 * in it and runs invokeSuspend at once.
 */
package app.coroutine.jobs;

import java.util.List;

import lh0.Unit;

import ai0.Function3;

import mh0.ListUtils;

import ph0.Continuation;

import qh0.CoroutineSingletons;

import rh0.SuspendLambda;

public final class ListMinusFunction extends SuspendLambda implements Function3 {
    public List L$0;
    public List L$1;

    @Override
    public final Object invoke(Object list, Object list2, Object continuation) {
        ListMinusFunction listMinusFunction = new ListMinusFunction(3, (Continuation) continuation);
        listMinusFunction.L$0 = (List) list;
        listMinusFunction.L$1 = (List) list2;
        return listMinusFunction.invokeSuspend(Unit.INSTANCE);
    }

    public ListMinusFunction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = this.L$0;
        List list2 = this.L$1;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.z(obj);
        // The argument order is the reverse of invoke's: the second list (L$1) is passed first and
        // the first list (L$0) second.
        return ListUtils.minus(list2, list);
    }
}
