/*
 * A suspend predicate on QuaveRioGeneratorState that reports whether aiModels has any entries,
 * returning a Boolean directly. invoke makes a fresh copy through create, holding the state in
 * L$0, and runs invokeSuspend on that copy.
 */
package quaverio;

import app.editor.references.QuaveRioGeneratorState;

import fj0.f0_2;

import jj0.c_2;

import kj0.a_2;

import lj0.i_2;

import uj0.e_2;

public final class ItemsNotEmptyCheckLambda extends i_2 implements e_2 {

    public Object L$0;

    public ItemsNotEmptyCheckLambda(int i, c_2 continuation) {
        super(i, continuation);
    }


    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        ItemsNotEmptyCheckLambda itemsNotEmptyCheckLambda = new
                ItemsNotEmptyCheckLambda(2, continuation);
        itemsNotEmptyCheckLambda.L$0 = obj;
        return itemsNotEmptyCheckLambda;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ItemsNotEmptyCheckLambda) create((QuaveRioGeneratorState) obj,
                (c_2) obj2)).invokeSuspend(f0_2.a);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        QuaveRioGeneratorState quaveRioGeneratorState = (QuaveRioGeneratorState) this.L$0;
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        xj.h_2.z(obj);
        // XOR with true negates isEmpty: an empty list gives true ^ true = false, and one model
        // gives false ^ true = true.
        return Boolean.valueOf(quaveRioGeneratorState.aiModels.isEmpty() ^
                true);
    }
}
