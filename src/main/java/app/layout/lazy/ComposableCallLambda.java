/*
 * Two-argument function that replays one of three composable calls with arguments captured at
 * construction, passing on the composer it receives first and ignoring the second argument.
 * caseIndex selects the target: 0 calls n1_2.f, 1 calls n1_2.e, and any other value calls q5_2.a.
 * The two constructors share the same loosely typed slots, and each branch casts them back to the
 * types it expects. Before calling, every branch sets the low bit of arg7 and passes it through
 * p_2.H, while arg8 is passed through unchanged.
 */
package app.layout.lazy;

import app.dispatch.i0_2;

import com.google.android.gms.internal.play_billing.n1_2;

import app.compose.ui.q1_2;

import fj0.Function;
import fj0.Unit;

import app.ui.layout.w1_2;

import app.combinators.Modifier;

import app.layout2.q5_2;

import app.color.n0_2;

import app.coroutine2.p_2;

import uj0.Function0;
import uj0.Function1;
import uj0.Function2;

public final class ComposableCallLambda implements Function2 {
    public final int caseIndex;
    public final Modifier modifier;
    public final Object arg0;
    public final w1_2 arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final boolean flag;
    public final Object arg5;
    public final Function arg6;
    public final int arg7;
    public final int arg8;

    /**
     * caseIndex comes from the last argument, so one instance can serve either n1_2 target. obj
     * and obj2 are cast to i0.i_2 and i2.h_2 for case 0, but to i0.k and i2.g_2 for case 1.
     */
    public ComposableCallLambda(Modifier modifier, TextAlignment textAlignment, w1_2 padding, Object obj, Object obj2, q1_2 inputState, boolean z, a0.r_2 callbacks, Function1 callback, int i, int i2, int i3) {
        this.caseIndex = i3;
        this.modifier = modifier;
        this.arg0 = textAlignment;
        this.arg1 = padding;
        this.arg2 = obj;
        this.arg3 = obj2;
        this.arg4 = inputState;
        this.flag = z;
        this.arg5 = callbacks;
        this.arg6 = callback;
        this.arg7 = i;
        this.arg8 = i2;
    }

    /**
     * caseIndex is fixed at 2, so invoke takes the default branch. function0 goes into arg0 and
     * padding into arg1, the same slots the other constructor uses for alignment and padding.
     */
    public ComposableCallLambda(Function0 function0, Modifier modifier, boolean z, n0_2 style, p1.k settings, p1.o_2 colors, i0_2 source, w1_2 padding, uj0.f_2 content, int i, int i2) {
        this.caseIndex = 2;
        this.arg0 = function0;
        this.modifier = modifier;
        this.flag = z;
        this.arg2 = style;
        this.arg3 = settings;
        this.arg4 = colors;
        this.arg5 = source;
        this.arg1 = padding;
        this.arg6 = content;
        this.arg7 = i;
        this.arg8 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                TextAlignment textAlignment = (TextAlignment) this.arg0;
                i0.i_2 spec = (i0.i_2) this.arg2;
                i2.h_2 node = (i2.h_2) this.arg3;
                q1_2 inputState = (q1_2) this.arg4;
                a0.r_2 callbacks = (a0.r_2) this.arg5;
                Function1 callback = (Function1) this.arg6;
                u1.o_2 composer = (u1.o_2) obj;
                // Setting bit 1 before p_2.H means an arg7 of 6 is passed as 7, while a value that
                // already has the low bit set stays the same.
                int changed = p_2.H(this.arg7 | 1);
                n1_2.f(this.modifier, textAlignment, this.arg1, spec, node, inputState, this.flag, callbacks, callback, composer, changed, this.arg8);
                return Unit.INSTANCE;
            }
            case 1: {
                TextAlignment textAlignment2 = (TextAlignment) this.arg0;
                // Same slots as case 0, but read as different types, so an instance built for one
                // case must not be switched to the other.
                i0.k spec2 = (i0.k) this.arg2;
                i2.g_2 node2 = (i2.g_2) this.arg3;
                q1_2 inputState2 = (q1_2) this.arg4;
                a0.r_2 callbacks2 = (a0.r_2) this.arg5;
                Function1 callback2 = (Function1) this.arg6;
                u1.o_2 composer2 = (u1.o_2) obj;
                int changed2 = p_2.H(this.arg7 | 1);
                n1_2.e(this.modifier, textAlignment2, this.arg1, spec2, node2, inputState2, this.flag, callbacks2, callback2, composer2, changed2, this.arg8);
                return Unit.INSTANCE;
            }
            // Every caseIndex other than 0 and 1 lands here and reads the slots in the second
            // constructor's layout.
            default: {
                Function0 function0 = (Function0) this.arg0;
                n0_2 style = (n0_2) this.arg2;
                p1.k settings = (p1.k) this.arg3;
                p1.o_2 colors = (p1.o_2) this.arg4;
                i0_2 source = (i0_2) this.arg5;
                uj0.f_2 content = (uj0.f_2) this.arg6;
                u1.o_2 composer3 = (u1.o_2) obj;
                // As in the other branches, only arg7 gets the low bit set; arg8 is passed to
                // q5_2.a as stored.
                int changed3 = p_2.H(this.arg7 | 1);
                q5_2.a(function0, this.modifier, this.flag, style, settings, colors, source, this.arg1, content, composer3, changed3, this.arg8);
                return Unit.INSTANCE;
            }
        }
    }
}
