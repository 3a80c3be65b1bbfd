/*
 * Pads a child by the w1_2 values in U. Left and right are read through c and b for the layout
 * direction, and each side is converted with scope.x0.
 */
package i0;

public final class c2_2 extends i2.p_2 implements j3.w_2 {
    public w1_2 U;

    @Override
    public final h3.w0_2 a(h3.x0_2 scope, h3.u0_2 measurable, long constraints) {
        h3.w0_2 result;
        h3.m1 placeable;
        float left = this.U.c(scope.getLayoutDirection());
        float top = this.U.d();
        float right = this.U.b(scope.getLayoutDirection());
        float bottom = this.U.a();
        float zero = (float) 0;
        // Each side must compare at or above zero; otherwise j0.a_2.a is called.
        int nonNegative = (h4.f_2.a(left, zero) >= 0 ? 1 : 0) & (h4.f_2.a(top, zero) >= 0 ? 1 : 0) & (h4.f_2.a(right, zero) >= 0 ? 1 : 0);
        if (((h4.f_2.a(bottom, zero) >= 0 ? 1 : 0) & nonNegative) == 0) {
            j0.a_2.a("Padding must be non-negative");
        }
        int leftPx = scope.x0(left);
        int horizontal = scope.x0(right) + leftPx;
        int topPx = scope.x0(top);
        int vertical = scope.x0(bottom) + topPx;
        placeable = measurable.E(h4.b_2.i(-horizontal, constraints, -vertical));
        // Example: leftPx 10 and a right of 20 give horizontal 30. The child's constraints shrink
        // by 30, its width g plus 30 goes to h4.b_2.g, and b1_2 mode 1 places it at (leftPx,
        // topPx).
        result = scope.d0(h4.b_2.g(placeable.g + horizontal, constraints), h4.b_2.f(placeable.r + vertical, constraints), gj0.t_2.g, new b1_2(placeable, leftPx, topPx, 1));
        return result;
    }
}
