/*
 * Works as a two-argument suspend lambda. invoke casts the first argument to
 * QuaveRioGeneratorState and the second to c_2, builds a new instance through create with the
 * state in L$0, and then runs invokeSuspend on that copy with f0_2.a.
 */
package quaverio;

import app.editor.references.QuaveRioGeneratorState;

import fj0.f0_2;

import jj0.c_2;

import kj0.a_2;

import lj0.i_2;

import uj0.e_2;

/**
 * Predicate on QuaveRioGeneratorState. It yields true when aiModels holds at least one entry.
 */
public final class ItemsNotEmptyLambda extends i_2 implements e_2 {

    public Object L$0;

    public ItemsNotEmptyLambda(int i, c_2 continuation) {
        super(i, continuation);
    }


    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        // The new instance gets 2 regardless of the value this one was built with.
        ItemsNotEmptyLambda itemsNotEmptyLambda = new ItemsNotEmptyLambda(2,
                continuation);
        itemsNotEmptyLambda.L$0 = obj;
        return itemsNotEmptyLambda;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ItemsNotEmptyLambda) create((QuaveRioGeneratorState) obj,
                (c_2) obj2)).invokeSuspend(f0_2.a);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        QuaveRioGeneratorState quaveRioGeneratorState = (QuaveRioGeneratorState) this.L$0;
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        xj.h_2.z(obj);
        // Because true ^ true is false, a state whose aiModels is empty yields Boolean false. A
        // null aiModels would throw NullPointerException at isEmpty.
        return Boolean.valueOf(quaveRioGeneratorState.aiModels.isEmpty() ^
                true);
    }
}
