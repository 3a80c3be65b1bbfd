/*
 * A coroutine body that reports a list's size to a callback when a boolean state is true and the
 * list is not empty. create copies the list, callback and state holder into a new instance bound
 * to the given continuation. invoke builds that copy and runs invokeSuspend on it once.
 * invokeSuspend reads the state and may call the callback. Kind 0 and kind 1 run identical code,
 * and create keeps kind 0 but turns any other kind into 1.
 */
package app.ui.grid;

import java.util.List;

import app.runtime.ComposeStateHolder;
import continuations.Continuation;
import coroutines.CoroutineScope;
import functions.SuspendFunction2;
import functions.ValueCallback;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import lang.Unit;

public final class ListSizeSuspendLambda extends SuspendLambda implements SuspendFunction2 {

    public final int kind;

    public final List list;

    public final ValueCallback valueCallback;

    public final ComposeStateHolder composeStateHolder;

    public ListSizeSuspendLambda(List list, ValueCallback valueCallback, ComposeStateHolder composeStateHolder, Continuation continuation, int kind) {
        // Arity 2 matches invoke's two arguments, a scope and a continuation.
        super(2, continuation);
        this.kind = kind;
        this.list = list;
        this.valueCallback = valueCallback;
        this.composeStateHolder = composeStateHolder;
    }

    @Override // lambdas.SuspendLambda
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                ComposeStateHolder composeStateHolder = this.composeStateHolder;
                return new ListSizeSuspendLambda(this.list, this.valueCallback, composeStateHolder, continuation, 0);
            default:
                ComposeStateHolder composeStateHolder2 = this.composeStateHolder;
                return new ListSizeSuspendLambda(this.list, this.valueCallback, composeStateHolder2, continuation, 1);
        }
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int kind = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        switch (kind) {
            case 0:
                // The body runs on a fresh copy. Because invokeSuspend returns Unit without
                // suspending, invoke returns Unit directly.
                ListSizeSuspendLambda listSizeSuspendLambda = (ListSizeSuspendLambda) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                listSizeSuspendLambda.invokeSuspend(unit);
                return unit;
            default:
                ListSizeSuspendLambda listSizeSuspendLambda2 = (ListSizeSuspendLambda) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                listSizeSuspendLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override // lambdas.SuspendLambda
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ValueCallback valueCallback = this.valueCallback;
        ComposeStateHolder composeStateHolder = this.composeStateHolder;
        List list = this.list;
        switch (kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(result);
                // The state is read when the body runs, not when it was created. A false state or
                // an empty list skips the callback; for example, a true state and a list of 3
                // items calls the callback with 3.
                if (((Boolean) composeStateHolder.getValue()).booleanValue() && !list.isEmpty()) {
                    int size = list.size();
                    valueCallback.invoke(new Integer(size));
                }
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.z(result);
                // Same check and callback as kind 0.
                if (((Boolean) composeStateHolder.getValue()).booleanValue() && !list.isEmpty()) {
                    int size2 = list.size();
                    valueCallback.invoke(new Integer(size2));
                }
                return unit;
        }
    }
}
