/*
 * A suspend lambda that, when run, copies the current numeric value of a SelectionState into an
 * AnimatedFloatState and finishes without ever suspending. The kind field picks a branch in
 * create, invoke and invokeSuspend, but both branches do the same work, so kind only carries over
 * into the copies that create builds. invoke uses create to build a fresh instance bound to the
 * given continuation, then runs invokeSuspend on that instance with Unit.
 */
package app.ui;

import app.animation.AnimationEasing;
import app.base.Unit;
import app.continuation.Continuation;
import app.coroutine2.AnimatedFloatState;
import app.coroutine2.SelectionState;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.scope.CoroutineScope;
import app.suspend.SuspendLambda;

public final class AnimationUpdateCoroutine extends SuspendLambda implements Function2 {
    public final int kind;
    public final AnimatedFloatState animated;
    public final SelectionState selectionState;

    public AnimationUpdateCoroutine(AnimatedFloatState animatedFloatState, SelectionState selectionState, Continuation completion, int i) {
        // Arity 2 matches the two arguments that invoke receives: a scope and a continuation.
        super(2, completion);
        this.kind = i;
        this.animated = animatedFloatState;
        this.selectionState = selectionState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Both branches copy the same captured state, so the copy keeps this instance's kind only
        // through the literal 0 or 1.
        switch (this.kind) {
            case 0: {
                AnimationUpdateCoroutine coroutine = new AnimationUpdateCoroutine(this.animated, this.selectionState, completion, 0);
                return coroutine;
            }
            default: {
                AnimationUpdateCoroutine coroutine = new AnimationUpdateCoroutine(this.animated, this.selectionState, completion, 1);
                return coroutine;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Work runs on the copy from create, not on this instance, so this instance can be
                // reused for another call.
                return ((AnimationUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((AnimationUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The resume value is checked before any state is touched. Because the body never
                // suspends, this check and the single assignment make up the whole coroutine.
                AnimationEasing.throwIfFailure(obj);
                // The selection value is cast to Number. A value of another type throws
                // ClassCastException, and a null throws NullPointerException when floatValue is
                // called.
                this.animated.setValue(((Number) this.selectionState.getValue()).floatValue());
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AnimationEasing.throwIfFailure(obj);
                this.animated.setValue(((Number) this.selectionState.getValue()).floatValue());
                return Unit.INSTANCE;
        }
    }
}
