/*
 * Measures one child along direction U and reports a size taken from the child's size, passed
 * through h4_2.h with the incoming bounds.
 */
package i0;

import com.google.android.gms.internal.measurement.h4_2;

public final class a3_2 extends i2.p_2 implements j3.w_2 {
    public uj0.e_2 V;
    public g0_2 U;

    @Override
    public final h3.w0_2 a(h3.x0_2 scope, h3.u0_2 measurable, long constraints) {
        g0_2 direction = this.U;
        g0_2 vertical = g0_2.Vertical;
        // Only one lower bound becomes non-zero: the first argument to h4.b_2.a when U is
        // Vertical, or the third when U is Horizontal.
        int minWidth = direction == vertical ? h4.a_2.k(constraints) : 0;
        int minHeight = this.U == g0_2.Horizontal ? h4.a_2.j(constraints) : 0;
        h3.m1 placeable = measurable.E(h4.b_2.a(minWidth, h4.a_2.i(constraints), minHeight, h4.a_2.h(constraints)));
        int width = h4_2.h(placeable.g, h4.a_2.k(constraints), h4.a_2.i(constraints));
        int height = h4_2.h(placeable.r, h4.a_2.j(constraints), h4.a_2.h(constraints));
        return scope.d0(width, height, gj0.t_2.g, new z2_2(this, width, placeable, height, scope));
    }
}
