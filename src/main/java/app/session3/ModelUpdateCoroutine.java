package app.session3;

import app.credits.CreditsResult;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.ai.actions.AiContextType;
import app.project.event.AppSession;

/**
 * One suspend lambda class serves three handlers, chosen by branch: 0 wraps a CreditsResult in
 * AppSession, 1 wraps a list in AiContextType, and any other value wraps a list in ItemsLoaded.
 */
public final class ModelUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // p1 is cast to the type its branch expects, so a mismatched argument throws
        // ClassCastException before any event is sent.
        switch (this.branch) {
            case 0:
                ModelUpdateCoroutine instance = (ModelUpdateCoroutine)create((CreditsResult)p1, (Continuation)p2);
                Unit unit = Unit.INSTANCE;
                // The body runs at once with Unit and never suspends, so Unit is always returned
                // rather than a suspension marker.
                instance.invokeSuspend(unit);
                return unit;
            case 1:
                ModelUpdateCoroutine instance2 = (ModelUpdateCoroutine)create((List)p1, (Continuation)p2);
                Unit unit2 = Unit.INSTANCE;
                instance2.invokeSuspend(unit2);
                return unit2;
            default: {
                ModelUpdateCoroutine instance3 = (ModelUpdateCoroutine)create((List)p1, (Continuation)p2);
                Unit unit3 = Unit.INSTANCE;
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
                // The resume value is checked before the event goes out, so the event is sent only
                // after this check returns.
                kotlin.ResultKt.throwOnFailure(object);
                this.model.sendEvent(new AppSession(credits));
                return Unit.INSTANCE;
            }
            case 1: {
                List items = (List)this.input;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(object);
                this.model.sendEvent(new AiContextType(items));
                return Unit.INSTANCE;
            }
            default: {
                List items2 = (List)this.input;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(object);
                this.model.sendEvent(new ItemsLoaded(items2));
                return Unit.INSTANCE;
            }
        }
    }
}
