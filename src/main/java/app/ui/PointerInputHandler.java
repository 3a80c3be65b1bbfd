/*
 * Supplies a pointer input handler in two modes, each handing the pointer scope and continuation
 * to a v3_2 helper together with handlers built from the captured state. If the helper returns the
 * COROUTINE_SUSPENDED marker, that marker is returned so the caller suspends; any other result
 * becomes fj0.f0_2.a.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.compose.ui.v3_2;

public final class PointerInputHandler implements PointerInputEventHandler {

    public final int mode;
    public final Object owner;
    public final u1.u0_2 state;
    public final Object source;
    public final Object target;

    /**
     * Mode 0 uses owner, callback and target to build a ComposeLambda with the extra argument 1.
     */
    public PointerInputHandler(u1.u0_2 state, u3.g_2 owner, uj0.c_2 callback, k3.t0_2 target) {
        this.mode = 0;
        this.state = state;
        this.owner = owner;
        this.source = callback;
        this.target = target;
    }

    /**
     * Mode 1 keeps the coroutine scope in owner and a second state in target, which is passed to
     * ba0.e_2 with 17.
     */
    public PointerInputHandler(lk0.y_2 scope, u1.u0_2 state, g0.l source, u1.u0_2 tapState) {
        this.mode = 1;
        this.owner = scope;
        this.state = state;
        this.source = source;
        this.target = tapState;
    }

    @Override
    public final Object invoke(d3.v_2 pointerScope, jj0.c_2 continuation) {
        switch (this.mode) {
            case 0:
                u3.g_2 owner = (u3.g_2) this.owner;
                uj0.c_2 callback = (uj0.c_2) this.source;
                k3.t0_2 target = (k3.t0_2) this.target;
                u1.u0_2 state = this.state;
                Object result = v3_2.e(pointerScope, null, new ComposeLambda(state, owner, callback, target, 1), continuation, 7);
                return result == kj0.a_2.COROUTINE_SUSPENDED ? result : fj0.f0_2.a;
            default:
                lk0.y_2 scope = (lk0.y_2) this.owner;
                g0.l source = (g0.l) this.source;
                Object outcome = v3_2.d(pointerScope, new s0.n1_2(scope, this.state, source, null), new ba0.e_2((u1.u0_2) this.target, 17), continuation);
                return outcome == kj0.a_2.COROUTINE_SUSPENDED ? outcome : fj0.f0_2.a;
        }
    }
}
