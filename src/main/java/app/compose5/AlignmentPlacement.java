/*
 * Holds one placeable and the numbers needed to position it; when invoked with an h3.m1 scope it
 * places the placeable through h3.m1.l and returns lh0.e0_2.a. Whether the alignment is an h3.o_2
 * decides which axis gets a computed offset, and the other axis is pinned to 0.
 */
package app.compose5;

public final class AlignmentPlacement
implements ai0.c_2 {

    public final float horizontalBias;
    public final h3.a_2 alignment;
    public final int totalHeight;
    public final h3.n1_2 placeable;
    public final int startY;
    public final int totalWidth;
    public final int spacing;

    public AlignmentPlacement(h3.a_2 alignment,
                              float horizontalBias,
                              int startY,
                              int totalWidth,
                              int spacing,
                              h3.n1_2 placeable,
                              int totalHeight) {
        this.alignment = alignment;
        this.horizontalBias = horizontalBias;
        this.startY = startY;
        this.totalWidth = totalWidth;
        this.spacing = spacing;
        this.placeable = placeable;
        this.totalHeight = totalHeight;
    }

    @Override
    public Object invoke(Object placementScope) {
        h3.m1 scope = (h3.m1) placementScope;
        int y;
        int x;
        h3.a_2 alignment = this.alignment;
        // Both coordinate choices below use this one test, so x or y is always 0.
        boolean isVertical = alignment instanceof h3.o_2;

        float horizontalBias = this.horizontalBias;
        int startY = this.startY;
        int spacing = this.spacing;
        h3.n1_2 placeable = this.placeable;

        if (isVertical) {
            x = 0;
        } else if (!h4.f_2.b(horizontalBias, Float.NaN)) {
            x = startY;
        } else {
            // This is the far-end offset: with totalWidth 200, spacing 10 and placeable.g 50, x =
            // 200 - 10 - 50 = 140.
            x = totalWidth - spacing - placeable.g;
        }

        if (isVertical) {
            if (h4.f_2.b(horizontalBias, Float.NaN)) {
                // This mirrors the x case on the other axis, using totalHeight and placeable.r;
                // for example 300 - 10 - 40 gives y = 260.
                y = totalHeight - spacing - placeable.r;
            } else {
                y = startY;
            }
        } else {
            y = 0;
        }
        h3.m1.l(scope,
                placeable,
                x,
                y);
        return lh0.e0_2.a;
    }
}
