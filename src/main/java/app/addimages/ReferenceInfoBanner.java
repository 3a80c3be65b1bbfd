/*
 * Builds an info row in one of two forms selected by variant. Variant 0 shows an about icon with
 * the supported-formats string, formatted with text, on a clickable modifier. Variant 1 builds a
 * layout node step by step and shows an info icon next to text as given. In both forms, a click
 * runs a ReferenceLaunchAction with the matching variant, scope and state. That action is kept by
 * the composer and rebuilt only when scope or state changes.
 */
package app.addimages;

import app.dispatch.x_2;

import com.lanrovo.jalvomex.R;

import dp.t1_2;

import fj0.f0_2;

import h3.v0_2;

import app.ui.layout.i0_2;
import app.ui.layout.k2_2;

import lk0.y_2;

import app.layout2.k1_2;
import app.layout2.qa_2;

import app.coroutine2.i1;

public final class ReferenceInfoBanner implements uj0.e_2 {
    /**
     * 0 selects the formats banner, and any other value selects the node-building branch.
     */
    public final int variant;
    public final y_2 scope;
    public final qa_2 state;
    public final String text;

    public ReferenceInfoBanner(y_2 scope, qa_2 state, String text, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.state = state;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                u1.o_2 composer = (u1.o_2) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                    i2.q_2 sized = k2_2.j(i2.n_2.g, 18);
                    y_2 scope = this.scope;
                    boolean scopeChanged = composer.i(scope);
                    qa_2 state = this.state;
                    // The non-short-circuit | makes composer.i run for both scope and state on
                    // every pass, so the second check still runs when the first reports a change.
                    boolean changed = scopeChanged | composer.i(state);
                    Object onClick = composer.O();
                    if (changed || onClick == u1.k.a) {
                        onClick = new ReferenceLaunchAction(scope, state, 0);
                        composer.n0(onClick);
                    }
                    i2.q_2 clickable = bx.a_2.c(7, sized, (uj0.a_2) onClick, false);
                    // text is the single format argument of
                    // R.string.reference_media_supported_formats.
                    x_2.c(dm.a_2.q(R.drawable.about_icon, 0, composer), t1_2.G(R.string.reference_media_supported_formats, new Object[]{this.text}, composer), clickable, null, null, 0.0f, null, composer, 8, 120);
                } else {
                    composer.W();
                }
                return f0_2.a;
            }
            default: {
                u1.o_2 composer2 = (u1.o_2) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.T(intValue2 & 1, (intValue2 & 3) != 2)) {
                    i0_2 fillModifier = k2_2.c;
                    Object rememberedSource = composer2.O();
                    u1.e_2 empty = u1.k.a;
                    // When composer2.O() gives u1.k.a the value comes from a0.w_2.f(composer2);
                    // otherwise the returned object is reused.
                    g0.l interactionSource = (g0.l) (rememberedSource == empty ? a0.w_2.f(composer2) : rememberedSource);
                    y_2 scope = this.scope;
                    boolean scopeChanged = composer2.i(scope);
                    qa_2 state = this.state;
                    boolean changed = scopeChanged | composer2.i(state);
                    Object onClick = composer2.O();
                    if (changed || onClick == empty) {
                        onClick = new ReferenceLaunchAction(scope, state, 1);
                        composer2.n0(onClick);
                    }
                    i2.q_2 clickable = x_2.l(fillModifier, interactionSource, null, false, null, (uj0.a_2) onClick, 28);
                    v0_2 measurePolicy = i0.s_2.d(i2.d_2.K, false);
                    // The hash, local map and materialized modifier are taken before
                    // composer2.g0() and handed to the node setters after it.
                    int hashCode = Long.hashCode(composer2.T);
                    i1 localMap = composer2.m();
                    i2.q_2 materialized = i2.a_2.c(clickable, composer2);
                    j3.h_2.q.getClass();
                    j3.f_2 nodeFactory = j3.g_2.b;
                    composer2.g0();
                    // composer2.S picks between composer2.l with the node factory and
                    // composer2.q0(), and the setters below run in both cases.
                    if (composer2.S) {
                        composer2.l(nodeFactory);
                    } else {
                        composer2.q0();
                    }
                    u1.p_2.E(measurePolicy, composer2, j3.g_2.f);
                    u1.p_2.E(localMap, composer2, j3.g_2.e);
                    u1.p_2.v(composer2, hashCode, j3.g_2.g);
                    u1.p_2.A(composer2, j3.g_2.h);
                    u1.p_2.E(materialized, composer2, j3.g_2.d);
                    u2.b_2 painter = dm.a_2.q(R.drawable.ic_info, 0, composer2);
                    long color = bk0.v_2.A((p1.v_2) composer2.k(p1.w_2.a));
                    k1_2.b(painter, this.text, null, color, composer2, 8, 4);
                    // composer2.r(true) ends the sequence begun at g0(), so the icon and text
                    // calls must stay between them.
                    composer2.r(true);
                } else {
                    composer2.W();
                }
                return f0_2.a;
            }
        }
    }
}
