/*
 * Turns an integer argument into a PagerScrollContinuation built from the held state and hands it,
 * with the held scope, to a0_2.A, then returns e0_2.a. The mode fixed at construction only chooses
 * the continuation's last constructor argument.
 */
package app.pager;

import lh0.e0_2;

import mi0.a0_2;
import mi0.y_2;

import app.koin.definitions.z_2;

import ai0.c_2;

public final class CoroutineLauncher implements c_2 {
    public final int mode;
    public final y_2 scope;
    public final z_2 state;

    public CoroutineLauncher(int mode, y_2 scope, z_2 state) {
        this.mode = mode;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode maps to the continuation's last argument as 0→0, 1→2, 2→3 and any other value→4, so
        // 1 is never passed.
        switch (this.mode) {
            case 0:
                // The argument must be an Integer: anything else fails the cast, and null fails on
                // unboxing.
                a0_2.A(this.scope, null, null, new PagerScrollContinuation(this.state, ((Integer) obj).intValue(), null, 0), 3);
                break;
            case 1:
                a0_2.A(this.scope, null, null, new PagerScrollContinuation(this.state, ((Integer) obj).intValue(), null, 2), 3);
                break;
            case 2:
                a0_2.A(this.scope, null, null, new PagerScrollContinuation(this.state, ((Integer) obj).intValue(), null, 3), 3);
                break;
            default:
                a0_2.A(this.scope, null, null, new PagerScrollContinuation(this.state, ((Integer) obj).intValue(), null, 4), 3);
                break;
        }
        return e0_2.a;
    }
}
