/*
 * Measures one child with lower bounds taken from the incoming constraints only along the axis
 * named by orientation. It then sizes itself from the child and passes placement to an i0.a3_2
 * block built from this node, the final width and height, the placeable and the scope.
 */
package app.compose5;

public final class ArrangementModifier
extends i2.p_2
implements j3.w_2 {

    public ai0.e_2 arrangement;
    public i0.h0_2 orientation;

    @Override
    public h3.x0_2 a(
            h3.y0_2 measureScope,
            h3.v0_2 measurable,
            long constraints) {
        int minHeight;
        int minWidth;
        i0.h0_2 thisOrientation = this.orientation;
        // Only Vertical takes h4.a_2.k(constraints) as the first bound; any other value, including
        // null, leaves it 0. The Horizontal test below works the same way.
        if (thisOrientation == i0.h0_2.Vertical) {
            minHeight = h4.a_2.k(constraints);
        } else {
            minHeight = 0;
        }

        if (thisOrientation == i0.h0_2.Horizontal) {
            minWidth = h4.a_2.j(constraints);
        } else {
            minWidth = 0;
        }

        h3.n1_2 placeable = measurable.D(
                h4.b_2.a(
                        minHeight,
                        h4.a_2.i(constraints),
                        minWidth,
                        h4.a_2.h(constraints)
                )
        );
        // Width and height each pass one child field to bl.s0_2.k with two values read from
        // constraints. These results, not the child's raw fields, are what gets reported and
        // handed to the placement block.
        int width = bl.s0_2.k(
                placeable.g,
                h4.a_2.k(constraints),
                h4.a_2.i(constraints)
        );
        int height = bl.s0_2.k(
                placeable.r,
                h4.a_2.j(constraints),
                h4.a_2.h(constraints)
        );
        return measureScope.i(
                width,
                height,
                mh0.s_2.g,
                new i0.a3_2(
                        this,
                        width,
                        placeable,
                        height,
                        measureScope)
        );
    }
}
