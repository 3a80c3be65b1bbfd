package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.compose.ui.v3_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.text.AnnotatedString;

/**
 * Pointer-input handler with two behaviours. The first constructor sets mode 0 and the second sets
 * mode 1. The same fields hold different types depending on the mode.
 */
public final class PointerInputHandler implements PointerInputEventHandler {

    public final int mode;
    public final Object owner;
    public final MutableState state;
    public final Object source;
    public final Object target;

    public PointerInputHandler(MutableState state, AnnotatedString owner, kotlin.jvm.functions.Function1 callback, k3.t0_2 target) {
        this.mode = 0;
        this.state = state;
        this.owner = owner;
        this.source = callback;
        this.target = target;
    }

    public PointerInputHandler(kotlinx.coroutines.CoroutineScope scope, MutableState state, MutableInteractionSource source, MutableState tapState) {
        this.mode = 1;
        this.owner = scope;
        this.state = state;
        this.source = source;
        this.target = tapState;
    }

    @Override
    public final Object invoke(d3.v_2 pointerScope, kotlin.coroutines.Continuation continuation) {
        switch (this.mode) {
            case 0:
                AnnotatedString owner = (AnnotatedString) this.owner;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.source;
                k3.t0_2 target = (k3.t0_2) this.target;
                MutableState state = this.state;
                Object result = v3_2.e(pointerScope, null, new ComposeLambda(state, owner, callback, target, 1), continuation, 7);
                // The suspension marker is passed back unchanged so the caller can resume later.
                // Any other result is replaced by the unit value.
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
            default:
                // Mode 1 only. These casts match the second constructor's argument types.
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.owner;
                MutableInteractionSource source = (MutableInteractionSource) this.source;
                Object outcome = v3_2.d(pointerScope, new s0.n1_2(scope, this.state, source, null), new ba0.e_2((MutableState) this.target, 17), continuation);
                return outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : kotlin.Unit.INSTANCE;
        }
    }
}
