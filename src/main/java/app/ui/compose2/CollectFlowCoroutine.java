/*
 * Suspend lambda that refreshes a ScrollStateModel once when run in a coroutine scope. invoke
 * builds a fresh instance through create, bound to the given continuation, and runs invokeSuspend
 * on it with Unit. invokeSuspend rethrows a failed resume result and otherwise calls
 * ScrollStateModel.refresh on the stored source. Both kind values follow the same path and the
 * body never suspends, so each run ends with one refresh and Unit.
 */
package app.ui.compose2;

import com.bumptech.glide.ResultChecks;

import continuations.Continuation;

import coroutines.CoroutineScope;

import functions.SuspendFunction2;

import intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import lang.Unit;

import state.ScrollStateModel;

public final class CollectFlowCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final int kind;
    public final ScrollStateModel source;

    public CollectFlowCoroutine(ScrollStateModel b, Continuation continuation, int i) {
        // Arity 2 matches the scope-and-continuation pair that invoke receives.
        super(2, continuation);
        this.kind = i;
        this.source = b;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (kind) {
            case 0: {
                // Copies source and kind into a new instance so that each run has its own
                // continuation. The incoming value obj is not used.
                return new CollectFlowCoroutine(source, continuation, 0);
            }
            default: {
                return new CollectFlowCoroutine(source, continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                CollectFlowCoroutine coroutine0 = (CollectFlowCoroutine) this.create(((CoroutineScope) obj), ((Continuation) obj2));
                Unit unit = Unit.INSTANCE;
                // Unit is returned in place of invokeSuspend's result. Because the body finishes
                // without suspending, that result is Unit anyway.
                coroutine0.invokeSuspend(unit);
                return unit;
            }
            default: {
                CollectFlowCoroutine coroutine1 = (CollectFlowCoroutine) this.create(((CoroutineScope) obj), ((Continuation) obj2));
                Unit unit1 = Unit.INSTANCE;
                coroutine1.invokeSuspend(unit1);
                return unit1;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0: {
                CoroutineSingletons coroutineSingletons0 = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failure carried in the resume value is thrown here, before any refresh
                // happens.
                ResultChecks.throwOnFailure(obj);
                ScrollStateModel model0 = this.source;
                ScrollStateModel.refresh(model0);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                ScrollStateModel model1 = this.source;
                ScrollStateModel.refresh(model1);
                return Unit.INSTANCE;
            }
        }
    }
}
