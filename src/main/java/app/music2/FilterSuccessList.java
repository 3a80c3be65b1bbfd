/*
 * Suspend lambda that takes a list and a LoadState and returns a result at once, never returning
 * COROUTINE_SUSPENDED. Variant 0 packs both into a MusicViewState. Any other variant returns the
 * list only when the status is Success, and ClipMode.EMPTY otherwise. Each invoke builds a fresh
 * instance, stores the arguments in its fields and runs invokeSuspend on it, so the instance
 * passed to a flow stays an unchanged template.
 */
package app.music2;

import app.account2.LoadState;
import app.collect.ClipMode;
import app.util5.AppUtils2;

import coroutines.Continuation;

import functions.ComposeFunction;

import java.util.List;

import lambdas.SuspendLambda;

import runtime.Unit;

import suspension.CoroutineSingletons;

public final class FilterSuccessList extends SuspendLambda implements ComposeFunction {

    /**
     * Filled in by invoke on the fresh copy just before invokeSuspend reads them; on the template
     * they stay null.
     */
    public List items;
    public LoadState status;

    /**
     * Chooses the behaviour: 0 wraps items and status, every other value filters the list by
     * status.
     */
    public final int variant;

    public FilterSuccessList(int arity, int code, Continuation continuation) {
        super(arity, continuation);
        this.variant = code;
    }

    @Override
    public final Object invoke(Object items, Object status, Object continuation) {
        // Casts happen first, so an argument of the wrong type fails with ClassCastException
        // before any copy is made.
        int variant = this.variant;


        List cast1 = (List) items;
        LoadState cast2 = (LoadState) status;
        Continuation cast3 = (Continuation) continuation;

        switch (variant) {
            case 0: {
                FilterSuccessList operation = new FilterSuccessList(3, 0, cast3);
                operation.items = cast1;
                operation.status = cast2;
                return operation.invokeSuspend(Unit.INSTANCE);
            }

            default: {
                // Any non-zero variant is copied as 1, which invokeSuspend treats the same as
                // every other non-zero value.
                FilterSuccessList operation = new FilterSuccessList(3, 1, cast3);
                operation.items = cast1;
                operation.status = cast2;
                return operation.invokeSuspend(Unit.INSTANCE);
            }
        }
    }


    @Override
    public final Object invokeSuspend(Object result) {
        LoadState status;

        switch (variant) {
            case 0: {
                List musicItems = items;
                status = this.status;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(result);
                return new MusicViewState(musicItems, status);
            }


            default: {
                List musicItems = items;
                status = this.status;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(result);
                // Example: status Loading with three items gives ClipMode.EMPTY; only Success lets
                // the three items through.
                List key = status == LoadState.Success ? musicItems : ClipMode.EMPTY;
                return key;
            }
        }
    }
}
