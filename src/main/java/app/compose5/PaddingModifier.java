/*
 * Measures a child inside constraints reduced by four padding values read from paddingValues. It
 * reports the child size plus that padding via h4.b_2.g and h4.b_2.f, and places the child with a
 * kind-1 ChildPlacement at the left and top amounts.
 */
package app.compose5;

public final class PaddingModifier
extends i2.p_2
implements j3.w_2 {

    public i0.v1_2 paddingValues;

    @Override
    public h3.x0_2 a(h3.y0_2 measureScope, h3.v0_2 measurable, long constraints) {
        i0.v1_2 paddingScope = this.paddingValues;
        float left = paddingScope.c(measureScope.getLayoutDirection());
        float top = paddingScope.d();
        float right = paddingScope.b(measureScope.getLayoutDirection());
        float bottom = paddingScope.a();
        float min = (float) 0;

        // The single & operators evaluate all four comparisons; if any h4.f_2.a result against 0
        // is negative, j0.a_2.a receives the message.
        if (!((h4.f_2.a(left, min) >= 0 & h4.f_2.a(top, min) >= 0) & h4.f_2.a(right, min) >= 0 & h4.f_2.a(bottom, min) >= 0)) {
            j0.a_2.a("Padding must be non-negative");
        }

        int startWidth = measureScope.w0(left);
        // endWidth and bottomHeight are totals, not single sides: w0 results of 8 for left and 12
        // for right give endWidth 20.
        int endWidth = measureScope.w0(right) + startWidth;
        int topHeight = measureScope.w0(top);
        int bottomHeight = measureScope.w0(bottom) + topHeight;
        h3.n1_2 placeable = measurable.D(h4.b_2.i(-endWidth, constraints, -bottomHeight));
        return measureScope.i(
                h4.b_2.g(placeable.g + endWidth, constraints),
                h4.b_2.f(placeable.r + bottomHeight, constraints),
                mh0.s_2.g,
                new ChildPlacement(placeable, startWidth, topHeight, 1)
        );
    }
}
