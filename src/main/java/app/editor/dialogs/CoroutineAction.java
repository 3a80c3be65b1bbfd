/*
 * Suspend lambda that requests focus on a captured FocusRequester when run in a coroutine scope.
 * invoke makes a fresh instance through create, bound to the given continuation, then runs
 * invokeSuspend on it. invokeSuspend passes the resumed value to AppUtils2.throwIfFailure and then
 * calls requestFocus, returning Unit without ever suspending. Both modes take the same path; the
 * mode is only carried into the copies made by create.
 */
package app.editor.dialogs;

import app.util5.AppUtils2;

import focus.FocusRequester;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineAction extends SuspendLambda implements Function2 {

    public final int mode;

    public final FocusRequester scope;

    public CoroutineAction(FocusRequester focusRequester, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.scope = focusRequester;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call returns a new instance with the same focus requester. Mode 0 stays 0 and any
        // other mode becomes 1. The first argument, the scope, is not kept.
        switch (mode) {
            case 0:
                return new CoroutineAction(scope, continuation, 0);
            default:
                return new CoroutineAction(scope, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = mode;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // The first argument must be a CoroutineScope and the second a Continuation, or
                // the casts throw. invokeSuspend runs to completion on the copy, its result is
                // dropped, and Unit is returned.
                CoroutineAction coroutineAction = (CoroutineAction) create((CoroutineScope) obj, (Continuation) obj2);
                coroutineAction.invokeSuspend(unit);
                return unit;
            default:
                CoroutineAction coroutineAction2 = (CoroutineAction) create((CoroutineScope) obj, (Continuation) obj2);
                coroutineAction2.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = mode;
        Unit unit = Unit.INSTANCE;
        FocusRequester focusRequester = scope;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // If throwIfFailure throws for the resumed value, the exception propagates and
                // requestFocus is not reached.
                AppUtils2.throwIfFailure(obj);
                FocusRequester.requestFocus(focusRequester);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(obj);
                FocusRequester.requestFocus(focusRequester);
                return unit;
        }
    }
}
