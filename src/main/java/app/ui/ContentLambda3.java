/*
 * Serves as a two-argument callback whose behaviour depends on mode: a payload object and an
 * enabled flag choose between content or a fallback, a drawing call, a switch, a button, a spinner
 * or label, and a snackbar. Most modes treat the first argument as the composer and the second as
 * Integer change bits, but mode 1 receives a draw scope and an offset. The last two constructors
 * ignore their mode parameter and fix modes 2 and 3.
 */
package app.ui;

import app.async.ComposeUtils;
import app.buttons.ButtonContents;
import app.common.DefaultContents;
import app.player2.PlayerUtilKt;
import app.ui.compose2.ClaimDialogs;

import app.ui.layout.k2_2;

import app.layout2.c8_2;
import app.layout2.g7_2;
import app.layout2.m7_2;
import app.layout2.q5_2;

public final class ContentLambda3 implements uj0.e_2 {

    /**
     * Values 0 to 5 select a case; any other value falls to the snackbar branch.
     */
    public final int mode;

    public final boolean enabled;

    public final Object payload;

    public ContentLambda3(Object obj, boolean enabled, int mode) {
        this.mode = mode;
        this.payload = obj;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                c2.e_2 content = (c2.e_2) this.payload;
                u1.o_2 composer = (u1.o_2) obj;
                int changed = (Integer) obj2;
                Integer zero = 0;
                // When composer.T returns false, the branch only calls W and returns; for example,
                // changed 2 gives T(0, false).
                if (!composer.T(changed & 1, (changed & 3) != 2)) {
                    composer.W();
                    return fj0.f0_2.a;
                }
                // Both branches open with their own c0 key and share the single r(false) after the
                // if.
                if (this.enabled) {
                    composer.c0(-577009735);
                    content.invoke(composer, zero);
                } else {
                    composer.c0(-577009134);
                    DefaultContents.fallback.invoke(composer, zero);
                }
                composer.r(false);
                return fj0.f0_2.a;
            }
            case 1: {
                g7_2 colors = (g7_2) this.payload;
                r2.d_2 drawScope = (r2.d_2) obj;
                o2.b_2 offset = (o2.b_2) obj2;
                boolean enabled = this.enabled;
                // The color depends on enabled with a fixed true second argument, and the size
                // passed is half of m7_2.b converted through drawScope.l0, with offset.a as
                // position.
                long color = colors.a(enabled, true);
                float size = m7_2.b;
                long center = offset.a;
                r2.d_2.l(drawScope, color, drawScope.l0(size) / 2.0f, center, null, 120);
                return fj0.f0_2.a;
            }
            case 2: {
                u1.o_2 composer = (u1.o_2) obj;
                // obj2 is ignored; a fixed H(1) is passed along with the stored content and flag.
                ComposeUtils.SwitchContent(u1.p_2.H(1), composer, (uj0.e_2) this.payload, this.enabled);
                return fj0.f0_2.a;
            }
            case 3: {
                u1.o_2 composer = (u1.o_2) obj;
                s0.w0_2.j((g1.u0_2) this.payload, this.enabled, composer, u1.p_2.H(1));
                return fj0.f0_2.a;
            }
            case 4: {
                uj0.a_2 onClick = (uj0.a_2) this.payload;
                u1.o_2 composer = (u1.o_2) obj;
                int changed = (Integer) obj2;
                if (!composer.T(changed & 1, (changed & 3) != 2)) {
                    composer.W();
                    return fj0.f0_2.a;
                }
                // Button colors come from p1.g0_2.c using the q color of the value read through
                // composer.k(p1.w_2.a).
                p1.h1 buttonColors = p1.g0_2.c(0L, ((p1.v_2) composer.k(p1.w_2.a)).q, composer, 13);
                boolean enabled = this.enabled;
                q5_2.g(onClick, null, enabled, buttonColors, null, ButtonContents.iconContent, composer, 1572864, 50);
                return fj0.f0_2.a;
            }
            case 5: {
                String text = (String) this.payload;
                u1.o_2 composer = (u1.o_2) obj;
                int changed = (Integer) obj2;
                if (!composer.T(changed & 1, (changed & 3) != 2)) {
                    composer.W();
                    return fj0.f0_2.a;
                }
                boolean enabled = this.enabled;
                // When enabled, the loading spinner is shown instead of the text; each branch
                // opens and closes its own c0 group.
                if (enabled) {
                    composer.c0(-256767652);
                    PlayerUtilKt.drawLoadingSpinner(null, composer, 0, 1);
                    composer.r(false);
                } else {
                    composer.c0(-256710147);
                    ComponentsKt.TextLabel(k2_2.c, text, 0.0f, null, null, null, null, null, null, composer, 6, 508);
                    composer.r(false);
                }
                return fj0.f0_2.a;
            }
            default: {
                c8_2 data = (c8_2) this.payload;
                u1.o_2 composer = (u1.o_2) obj;
                int changed = (Integer) obj2;
                if (!composer.T(changed & 1, (changed & 3) != 2)) {
                    composer.W();
                    return fj0.f0_2.a;
                }
                // The target value is 0 when enabled and 90 otherwise, and the g field of the
                // returned value becomes the fourth float passed to i0.c_2.H.
                float bottom = ((h4.f_2) y.e_2.a(this.enabled ? (float) 0 : (float) 90, null, composer, 384, 10).getValue()).g;
                ClaimDialogs.ClaimSnackbar(i0.c_2.H(i2.n_2.g, 0.0f, 0.0f, 0.0f, bottom, 7), data, composer, 0);
                return fj0.f0_2.a;
            }
        }
    }

    /**
     * Uses the same slots as the first constructor with the arguments in swapped order; the mode
     * comes from the caller.
     */
    public ContentLambda3(boolean enabled, Object obj, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.payload = obj;
    }

    /**
     * The mode argument is not used; this constructor always selects mode 2.
     */
    public ContentLambda3(boolean enabled, uj0.e_2 content, int mode) {
        this.mode = 2;
        this.enabled = enabled;
        this.payload = content;
    }

    /**
     * The mode argument is not used; this constructor always selects mode 3.
     */
    public ContentLambda3(g1.u0_2 manager, boolean enabled, int mode) {
        this.mode = 3;
        this.payload = manager;
        this.enabled = enabled;
    }
}
