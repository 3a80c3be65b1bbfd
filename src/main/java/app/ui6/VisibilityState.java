/*
 * Tracks whether an element is shown through a BooleanState that starts false. reset clears the
 * target and, only for dismissible instances, cancels any held continuation. animateTo launches a
 * scoped AnimateSheetAction toward the given target, using the stored persistence mode.
 */
package app.ui6;

import app.anchor.AnimateContinuation;
import app.animation.BooleanState;
import app.async.CancellableContinuation;
import app.async.CoroutineLauncher;
import app.coroutine.AnimateSheetAction;
import app.coroutine.AnimationTarget;
import app.coroutine.PersistenceMode;
import app.coroutines.CoroutineFrame;
import app.flow.StateFlowCollector;
import app.intrinsics.CoroutineSingletons;
import app.lang.Unit;

public final class VisibilityState {
    public final boolean dismissible;
    /**
     * Held for cancellation by reset; nothing in this class assigns it.
     */
    public CancellableContinuation continuation;
    public final PersistenceMode sheetState;
    public final BooleanState offsetAnimation;

    public VisibilityState(boolean shouldDismissOnAction, PersistenceMode stateStore) {
        this.dismissible = shouldDismissOnAction;
        this.sheetState = stateStore;
        this.offsetAnimation = new BooleanState(Boolean.FALSE);
    }

    public final void reset() {
        this.offsetAnimation.targetState.setValue(Boolean.FALSE);
        if (this.dismissible) {
            CancellableContinuation cancellableContinuation = this.continuation;
            if (cancellableContinuation != null) {
                cancellableContinuation.cancel(null);
            }
        }
    }

    public final boolean isVisible() {
        BooleanState mutableTransitionState = this.offsetAnimation;
        // Counts as visible during both showing and hiding: current true with target false still
        // yields true, and only both false yields false.
        return ((Boolean) mutableTransitionState.currentState.getValue()).booleanValue() || ((Boolean) mutableTransitionState.targetState.getValue()).booleanValue();
    }

    public final Object animateTo(AnimationTarget sheetValue, CoroutineFrame continuation) {
        Object result = CoroutineLauncher.runScoped(new AnimateSheetAction(sheetValue, this.sheetState, new AnimateContinuation(this, new StateFlowCollector(this, null, 4), sheetValue, null, 2), null), continuation);
        // When the launch suspends, the marker is passed back; otherwise the call completes with
        // Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
