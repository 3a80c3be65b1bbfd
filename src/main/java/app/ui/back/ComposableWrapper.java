/*
 * Function object that re-issues one of two calls with its stored enabled flag and content: kind 0
 * goes to c5_2.b and any other kind to s1.f_2.b. The first argument is cast to o_2 and passed on,
 * and the call always returns f0_2.a.
 */
package app.ui.back;

import com.google.android.gms.internal.measurement.c5_2;

import fj0.f0_2;

import app.coroutine2.o_2;
import app.coroutine2.p_2;

public final class ComposableWrapper implements uj0.e_2 {
    public final int kind;
    public final boolean enabled;
    public final uj0.e_2 content;
    public final int changed;

    public ComposableWrapper(boolean enabled, uj0.e_2 content, int changed, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        o_2 composer = (o_2) composerArg;
        switch (kind) {
            case 0:
                // Uses the stored changed with bit 0 set, so every invocation passes the same
                // flags; changedArg is never read.
                c5_2.b(p_2.H(changed | 1), composer, content, enabled);
                break;
            default:
                s1.f_2.b(p_2.H(changed | 1), composer, content, enabled);
                break;
        }
        return f0_2.a;
    }
}
