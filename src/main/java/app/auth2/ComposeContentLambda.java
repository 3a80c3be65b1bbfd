/*
 * Provides two composable bodies selected by switchId, each taking a composer and an Integer of
 * change flags and returning the shared unit value. Branch 0 emits a layout node that holds the
 * forgot-password screen fed by content, followed by a button bound to modifier. Any other
 * switchId shows clickable text wired to content, followed by a second button bound to modifier.
 */
package app.auth2;

import ai0.e_2;

import app.anchor.ActionInvoker;

import app.compose.content.LoginPopupKt;

import app.ui9.ImageComposable;

import app.brush.l;

import app.compose5.b0_2;
import app.compose5.c_2;
import app.compose5.j2_2;
import app.compose5.m_2;
import app.compose5.z_2;

import app.ui.modifier.d_2;
import app.ui.modifier.g_2;
import app.ui.modifier.n_2;
import app.ui.modifier.q_2;

import app.fragment.f_2;
import app.fragment.h_2;

import lh0.e0_2;

import app.ui6.gb_2;
import app.ui6.hb_2;
import app.ui6.y_2;

import app.runtime.i1;
import app.runtime.k;
import app.runtime.o_2;
import app.runtime.p_2;
import app.runtime.q2_2;

import app.di.definitions2.g0_2;
import app.di.definitions2.p0_2;

public final class ComposeContentLambda implements e_2 {
    /**
     * Set once at construction; 0 runs the node-emitting branch and every other value runs the
     * default branch.
     */
    public final int switchId;
    /**
     * Passed straight to forgotPasswordScreen in branch 0 and wrapped in a remembered
     * ActionInvoker in the default branch.
     */
    public final e_2 content;
    public final ai0.a_2 modifier;

    public ComposeContentLambda(e_2 suspendFunction2, ai0.a_2 actionCallback, int i) {
        this.switchId = i;
        this.content = suspendFunction2;
        this.modifier = actionCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switchId;
        o_2 composer = (o_2) obj;
        switch (i) {
            case 0:
                int intValue = ((Integer) obj2).intValue();
                // Bit 0 is passed as the force flag and (intValue & 3) != 2 as the changed test;
                // for intValue 2 both are off, so the composer may skip the body, and V then jumps
                // past it.
                if (!composer.S(intValue & 1, (intValue & 3) != 2)) {
                    composer.V();
                    return e0_2.a;
                }
                g_2 alignment = d_2.U;
                b0_2 measurePolicy = z_2.a(m_2.c, alignment, composer, 48);
                // Folds the composer's 64-bit key T into an int for the p_2.v update below.
                int hashCode = Long.hashCode(composer.T);
                i1 compositionContext = composer.l();
                q_2 composed = i2.a_2.c(n_2.g, composer);
                h_2 composeNodeFactory = h_2.t;
                composeNodeFactory.getClass();
                f_2 layoutNodeFactory = j3.g_2.b;
                composer.f0();
                // S true means the node is being inserted, so it is created from the factory;
                // otherwise the existing node is reused, and the five updates that follow apply in
                // either case.
                if (composer.S) {
                    composer.k(layoutNodeFactory);
                } else {
                    composer.p0();
                }
                p_2.E(j3.g_2.f, measurePolicy, composer);
                p_2.E(j3.g_2.e, compositionContext, composer);
                p_2.v(composer, hashCode, j3.g_2.g);
                p_2.A(composer, j3.g_2.h);
                p_2.E(j3.g_2.d, composed, composer);
                // Emitted between f0 and q(true), so the screen is the node's first child and the
                // button its second.
                AuthScreens.forgotPasswordScreen(null, this.content, composer, 0);
                ImageComposable.button(c_2.F(j2_2.a, 0.0f, 20, 1), null, this.modifier, null, false, AuthScreens.forgotPasswordContent, composer, 196614, 26);
                // Closes the node opened by f0; the two children above must stay between these
                // calls.
                composer.q(true);
                return e0_2.a;
            default:
                int intValue2 = ((Integer) obj2).intValue();
                if (!composer.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composer.V();
                    return e0_2.a;
                }
                // Reads field j from the value provided for hb_2.a, and the long fields r and d
                // from p1.z_2.a; r is passed to clickableText and d seeds the g0_2 style.
                p0_2 textStyle = ((gb_2) composer.j(hb_2.a)).j;
                q2_2 compositionLocal = p1.z_2.a;
                long j = ((y_2) composer.j(compositionLocal)).r;
                long j2 = ((y_2) composer.j(compositionLocal)).d;
                g0_2 textStyle2 = new g0_2(j2, 0L, null, null, null, null, null, 0L, null, null, null, 0L, l.b, null, 61438);
                e_2 suspendFunction2 = this.content;
                // Builds a new ActionInvoker only when content differs from the remembered key or
                // the slot is still the empty marker k.a, then stores it with m0, so later passes
                // reuse the same callback.
                boolean f2 = composer.f(suspendFunction2);
                Object N = composer.N();
                if (f2 || N == k.a) {
                    N = new ActionInvoker(1, suspendFunction2);
                    composer.m0(N);
                }
                ImageComposable.clickableText(null, textStyle2, null, j, 0L, 0L, 0L, 0, false, 0, null, null, textStyle, (ai0.c_2) N, composer, 0);
                ImageComposable.button(c_2.H(j2_2.a, 0.0f, 20, 0.0f, 0.0f, 13), null, this.modifier, null, false, LoginPopupKt.composableLambda, composer, 196614, 26);
                return e0_2.a;
        }
    }
}
