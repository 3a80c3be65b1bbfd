/*
 * Starts gesture handling for a FocusDetector. invoke runs awaitEachGesture with a
 * PointerInputBlock built from the detector and a variant chosen from $id: ids 0 and 1 pass their
 * own value, and every other id uses variant 2.
 */
package app.quaverio.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.compose.ui.PointerGestures;
import app.continuations.Continuation;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.focus.FocusDetector;
import app.lang.Unit;
import app.ui.pointer.PointerInputScope;

public final class PointerInputHandler implements PointerInputEventHandler {
    public final int $id;
    public final FocusDetector functionField;

    public PointerInputHandler(FocusDetector focusDetector, int id) {
        this.$id = id;
        this.functionField = focusDetector;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        switch (this.$id) {
            case 0: {
                Object result = PointerGestures.awaitEachGesture(scope, new PointerInputBlock(functionField, null, 0), continuation);
                // If awaitEachGesture suspends, its suspension marker is returned so the caller
                // suspends too; otherwise the completed result is replaced with Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                Object result = PointerGestures.awaitEachGesture(scope, new PointerInputBlock(functionField, null, 1), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                Object result = PointerGestures.awaitEachGesture(scope, new PointerInputBlock(functionField, null, 2), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
