/*
 * A pointer input handler whose variant picks the routine run on the scope with the captured
 * action. Variant 0 hands the action to e0.l.k through a0.p_2, and the others hand it to v3_2.e
 * through cg0.a_2 with 6 or 9.
 */
package app.addimages;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.compose.ui.v3_2;

import fj0.f0_2;

public final class ReferencePointerHandler implements PointerInputEventHandler {
    public final int variant;
    public final uj0.a_2 action;

    public ReferencePointerHandler(uj0.a_2 action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke(d3.v_2 scope, jj0.c_2 continuation) {
        switch (this.variant) {
            case 0:
                Object gestures = e0.l.k(scope, new a0.p_2(this.action, null, 3), continuation);
                // A COROUTINE_SUSPENDED result is returned as is, so the caller suspends; any
                // other result is replaced by f0_2.a.
                if (gestures != kj0.a_2.COROUTINE_SUSPENDED) {
                    gestures = f0_2.a;
                }
                return gestures;
            case 1:
                Object taps = v3_2.e(scope, null, new cg0.a_2(this.action, 6), continuation, 7);
                if (taps != kj0.a_2.COROUTINE_SUSPENDED) {
                    taps = f0_2.a;
                }
                return taps;
            default:
                Object taps2 = v3_2.e(scope, null, new cg0.a_2(this.action, 9), continuation, 7);
                if (taps2 != kj0.a_2.COROUTINE_SUSPENDED) {
                    taps2 = f0_2.a;
                }
                return taps2;
        }
    }
}
