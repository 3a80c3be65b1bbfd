package app.addimages;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.compose.ui.v3_2;

import kotlin.Unit;

/**
 * One pointer handler class with three gesture setups picked by variant. Any value other than 0 or
 * 1 takes the default branch.
 */
public final class ReferencePointerHandler implements PointerInputEventHandler {
    public final int variant;
    public final kotlin.jvm.functions.Function0 action;

    public ReferencePointerHandler(kotlin.jvm.functions.Function0 action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke(d3.v_2 scope, kotlin.coroutines.Continuation continuation) {
        switch (this.variant) {
            case 0:
                Object gestures = e0.l.k(scope, new a0.p_2(this.action, null, 3), continuation);
                // Each branch returns either the suspension marker, so the coroutine can resume
                // later, or f0_2.a once the call completes.
                if (gestures != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    gestures = Unit.INSTANCE;
                }
                return gestures;
            case 1:
                Object taps = v3_2.e(scope, null, new cg0.a_2(this.action, 6), continuation, 7);
                if (taps != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    taps = Unit.INSTANCE;
                }
                return taps;
            default:
                Object taps2 = v3_2.e(scope, null, new cg0.a_2(this.action, 9), continuation, 7);
                if (taps2 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    taps2 = Unit.INSTANCE;
                }
                return taps2;
        }
    }
}
