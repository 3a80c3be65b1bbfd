/*
 * Measures a child after shrinking constraints by four per-side amounts, each the difference
 * between what V and U report for that side. It reports the child's size grown by those amounts
 * through h4.b_2.g and h4.b_2.f, then places the child with a kind-0 ChildPlacement at the left
 * and top amounts.
 */
package app.compose5;

public class InsetsModifier extends i0.y0_2
implements j3.w_2 {

    public i0.v2_2 insets;

    public InsetsModifier(i0.v2_2 insets) {
        this.insets = insets;
    }

    @Override
    public h3.x0_2 a(h3.y0_2 receiver, h3.v0_2 measurable, long constraints) {

        // Left and right pass receiver's layout direction to b and d, while top and bottom call a
        // and c without it.
        int left = this.V
                .b(receiver, receiver.getLayoutDirection())
                - this.U
                .b(receiver, receiver.getLayoutDirection());
        int top = this.V
                .a(receiver)
                - this.U
                .a(receiver);
        int right = this.V
                .d(receiver, receiver.getLayoutDirection())
                - this.U
                .d(receiver, receiver.getLayoutDirection());
        int bottom = this.V
                .c(receiver)
                - this.U
                .c(receiver);
        int horizontal = left + right;
        int vertical = top + bottom;
        // The sums are negated before the call: left 8 and right 12 give horizontal 20, which is
        // passed as -20.
        h3.n1_2 placeable = measurable.D(
                h4.b_2.i(-horizontal, constraints, -vertical));
        return receiver.i(
                h4.b_2.g(placeable.g + horizontal, constraints),
                h4.b_2.f(placeable.r + vertical, constraints),
                mh0.s_2.g,
                new ChildPlacement(placeable, left, top, 0)
        );
    }

    @Override
    public i0.v2_2 g1(i0.v2_2 other) {
        // Builds a new i0.n2_2 from other followed by this node's insets field.
        return new i0.n2_2(other, this.insets);
    }

    @Override
    public void h1() {
        super.h1();
        j3.l.l(this);
    }
}
