/*
 * Single-argument callback that reports whether a layout at a scaled size exceeds its limits.
 * invoke reads a packed long from the o_2 argument and scales its float part by fraction. It then
 * copies contentPadding with that scaled value and runs n0_2.a with the stored settings and the
 * scope's constraints. Finally it compares the size in the l0_2 result against the p_2 the result
 * carries.
 */
package composables2;

import app.ui.density.m_2;
import app.ui.density.o_2;

import app.compose5.y_2;

import app.di.definitions2.l0_2;
import app.di.definitions2.n0_2;
import app.di.definitions2.p0_2;
import app.di.definitions2.p_2;

import y3.h_2;

public final class BoxComposable implements ai0.c_2 {
    public final y_2 scope;
    public final u3.g_2 modifier;
    public final p0_2 contentPadding;
    public final float fraction;
    public final int maxLines;
    public final m_2 alignment;
    public final boolean clip;
    public final h4.c_2 shape;
    public final h_2 layoutRules;
    public final n0_2 measurePolicy;

    @Override
    public final Object invoke(Object o) {
        long value = ((o_2) o).a;
        qr.d_2.h(value);
        // Keeps the unit bits under mask 0xff00000000 and replaces only the float value; for
        // example, 16 with fraction 0.5 becomes 8 in the same unit.
        long scaledValue = qr.d_2.A(o_2.c(value) * this.fraction, 0xff00000000L & value);
        p0_2 style = p0_2.a(this.contentPadding, 0L, value, null, null, null, 0L, null, null, 0, scaledValue, null, null, 16646141);
        long constraints = this.scope.b;
        l0_2 result = n0_2.a(
                this.measurePolicy,
                this.modifier,
                style,
                this.clip,
                this.maxLines,
                constraints,
                this.alignment,
                this.shape,
                this.layoutRules,
                1056
        );
        long resultSize = result.c;
        p_2 paragraphs = result.b;
        // True when the upper 32 bits of result.c fall below paragraphs.d, when paragraphs.c is
        // set, or when the lower 32 bits fall below paragraphs.e; any one of these is enough.
        return (int) (resultSize >> 32) < paragraphs.d || paragraphs.c || (int) (resultSize & 0xffffffffL) < paragraphs.e;
    }

    public BoxComposable(y_2 boxWithConstraintsScopeImpl, u3.g_2 modifier, p0_2 shape,
                         float f, int i, m_2 layoutDirection, boolean z, h4.c_2 density, h_2 transitionBinding,
                         n0_2 textLayoutResult) {
        this.scope = boxWithConstraintsScopeImpl;
        this.modifier = modifier;
        this.contentPadding = shape;
        this.fraction = f;
        this.maxLines = i;
        this.alignment = layoutDirection;
        this.clip = z;
        this.shape = density;
        this.layoutRules = transitionBinding;
        this.measurePolicy = textLayoutResult;
    }
}
