/*
 * Runs one of two handlers, chosen by variant, for a value delivered to a two-argument suspend
 * lambda, and turns that value into an event sent through the view model. create builds a fresh
 * instance with the same view model and variant and binds the incoming value to its value field.
 * invoke calls create and then runs invokeSuspend at once with Unit. Variant 0 takes a
 * TemplatesSearchState and sends an AudioType event only while the view model's current
 * EmojiPicker state is enabled. Any other variant takes a List and always sends an ItemCard event.
 * Neither path suspends.
 */
package app.expand;

import app.util5.AppUtils2;

import category.params.TemplatesSearchState;

import com.lanrovo.core.base.mvi.BaseMviViewModel;

import continuation.SuspendLambda;

import coroutines.Continuation;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import java.util.List;

import runtime.Unit;

public final class EventCollector extends SuspendLambda implements Function2 {
    /**
     * The argument bound by create; invokeSuspend casts it back to TemplatesSearchState or List,
     * depending on variant.
     */
    public Object value;
    /**
     * 0 selects the search-state path; every other value takes the default branch, which behaves
     * as variant 1.
     */
    public final int variant;
    public final LoginViewModel viewModel;

    public EventCollector(LoginViewModel viewModel, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Returns a new instance rather than reusing this, so each call carries its own value; the
        // default branch always builds variant 1.
        switch (this.variant) {
            case 0:
                {
                    EventCollector eventCollector = new EventCollector(this.viewModel, continuation, 0);
                    eventCollector.value = obj;
                    return eventCollector;
                }
            default:
                {
                    EventCollector eventCollector2 = new EventCollector(this.viewModel, continuation, 1);
                    eventCollector2.value = obj;
                    return eventCollector2;
                }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    EventCollector eventCollector = (EventCollector) create((TemplatesSearchState) obj, (Continuation) obj2);
                    Unit unit = Unit.INSTANCE;
                    eventCollector.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    EventCollector eventCollector2 = (EventCollector) create((List) obj, (Continuation) obj2);
                    Unit unit2 = Unit.INSTANCE;
                    eventCollector2.invokeSuspend(unit2);
                    return unit2;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        BaseMviViewModel model = this.viewModel;
        switch (this.variant) {
            case 0:
                {
                    TemplatesSearchState state = (TemplatesSearchState) this.value;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils2.throwIfFailure(result);
                    // When the picker state is not enabled, the incoming search state is dropped
                    // and no event is sent.
                    if (((EmojiPicker) model.state.getValue()).enabled) {
                        model.sendEvent(new AudioType(state));
                    }
                    return unit;
                }
            default:
                {
                    List categories = (List) this.value;
                    CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils2.throwIfFailure(result);
                    // Unlike variant 0, no state check is made, so every list received, empty
                    // lists included, produces an ItemCard event.
                    model.sendEvent(new ItemCard(categories));
                    return unit;
                }
        }
    }
}
