/*
 * One suspend-lambda class serves as three event forwarders to a SessionViewModel, chosen by
 * branch. Branch 0 wraps a CreditsResult in AppSession. Branch 1 wraps a List in AiContextType.
 * Any other value wraps a List in ItemsLoaded. invoke builds a fresh instance through create,
 * which stores the first argument in input, then runs invokeSuspend once with Unit. No branch
 * suspends, so each call sends its event and returns Unit.
 */
package app.session3;

import app.credits.CreditsResult;

import fj0.Unit;

import java.util.List;

import jj0.Continuation;

import kj0.CoroutineSingletons;

import lj0.SuspendLambda;

import uj0.Function2;

import app.util5.AppUtils2;

public final class ModelUpdateCoroutine extends SuspendLambda implements Function2 {
    /**
     * A constructed instance leaves this null; create fills it before invokeSuspend reads it.
     */
    public Object input;
    // Selects which event this coroutine forwards to the view model.
    public final int branch;
    public final SessionViewModel model;

    public ModelUpdateCoroutine(SessionViewModel model, Continuation continuation, int i) {
        super(2, continuation);
        this.branch = i;
        this.model = model;
    }

    @Override
    public final Continuation create(Object input, Continuation completion) {
        // Branches 0 and 1 are copied as they are, but any other value becomes 2, which still
        // takes the default path in the other two methods.
        switch (this.branch) {
            case 0:
                ModelUpdateCoroutine instance = new ModelUpdateCoroutine(this.model, completion, 0);
                instance.input = input;
                return instance;
            case 1:
                ModelUpdateCoroutine instance2 = new ModelUpdateCoroutine(this.model, completion, 1);
                instance2.input = input;
                return instance2;
            default:
                ModelUpdateCoroutine instance3 = new ModelUpdateCoroutine(this.model, completion, 2);
                instance3.input = input;
                return instance3;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.branch) {
            case 0:
                // The cast enforces the argument type for each branch: branch 0 needs a
                // CreditsResult and the others a List, otherwise ClassCastException is thrown
                // before anything is sent.
                ModelUpdateCoroutine instance = (ModelUpdateCoroutine)create((CreditsResult)p1, (Continuation)p2);
                Unit unit = Unit.a;
                // The result of invokeSuspend is discarded; Unit is returned directly because no
                // branch ever suspends.
                instance.invokeSuspend(unit);
                return unit;
            case 1:
                ModelUpdateCoroutine instance2 = (ModelUpdateCoroutine)create((List)p1, (Continuation)p2);
                Unit unit2 = Unit.a;
                instance2.invokeSuspend(unit2);
                return unit2;
            default: {
                ModelUpdateCoroutine instance3 = (ModelUpdateCoroutine)create((List)p1, (Continuation)p2);
                Unit unit3 = Unit.a;
                instance3.invokeSuspend(unit3);
                return unit3;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (this.branch) {
            case 0: {
                CreditsResult credits = (CreditsResult)this.input;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(object);
                // Runs only after the check on the resumed value, so a throw there means no event
                // is sent.
                this.model.sendEvent(new AppSession(credits));
                return Unit.a;
            }
            case 1: {
                List items = (List)this.input;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(object);
                this.model.sendEvent(new AiContextType(items));
                return Unit.a;
            }
            default: {
                List items2 = (List)this.input;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils2.throwIfFailure(object);
                // Reached for branch 2 and for any branch value other than 0 or 1.
                this.model.sendEvent(new ItemsLoaded(items2));
                return Unit.a;
            }
        }
    }
}
