/*
 * Sizes a child by the per-side difference between inset sources V and U, each resolved for the
 * scope's layout direction. g1 wraps the given insets together with W in an o2_2.
 */
package i0;

public class c1_2 extends y0_2 implements j3.w_2 {
    public w2_2 W;

    public c1_2(w2_2 insets) {
        this.W = insets;
    }

    @Override
    public final h3.w0_2 a(h3.x0_2 scope, h3.u0_2 measurable, long constraints) {
        h3.w0_2 result;
        // Example: V.b of 24 and U.b of 8 give left = 16.
        int left = V.b(scope, scope.getLayoutDirection()) - U.b(scope, scope.getLayoutDirection());
        int top = V.a(scope) - U.a(scope);
        int right = V.d(scope, scope.getLayoutDirection()) - U.d(scope, scope.getLayoutDirection());
        int bottom = V.c(scope) - U.c(scope);
        int horizontal = right + left;
        int vertical = bottom + top;
        // The child is measured with constraints reduced by the summed differences, and the
        // reported size adds them back.
        h3.m1 placeable = measurable.E(h4.b_2.i(-horizontal, constraints, -vertical));
        int width = h4.b_2.g(placeable.g + horizontal, constraints);
        int height = h4.b_2.f(placeable.r + vertical, constraints);
        // Mode 0 of b1_2 places the child at (left, top).
        b1_2 placement = new b1_2(placeable, left, top, 0);
        result = scope.d0(width, height, gj0.t_2.g, placement);
        return result;
    }

    @Override
    public final w2_2 g1(w2_2 insets) {
        return new o2_2(insets, this.W);
    }

    @Override
    public final void h1() {
        super.h1();
        j3.l.l(this);
    }
}
