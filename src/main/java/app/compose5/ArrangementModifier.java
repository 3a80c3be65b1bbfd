package app.compose5;

import androidx.compose.ui.Modifier;
import app.compose.unmangled.ConstraintsKt;
import androidx.compose.ui.layout.MeasureScope;

/**
 * Only the min bound on the orientation's own axis is forwarded, and the other minimum is forced
 * to 0.
 */
public final class ArrangementModifier
extends Modifier.Node
implements j3.w_2 {

    public kotlin.jvm.functions.Function2 arrangement;
    public i0.h0_2 orientation;

    @Override
    public h3.x0_2 a(
            MeasureScope measureScope,
            h3.v0_2 measurable,
            long constraints) {
        int minHeight;
        int minWidth;
        i0.h0_2 thisOrientation = this.orientation;
        if (thisOrientation == i0.h0_2.Vertical) {
            // The names follow the orientation, not the slot: minHeight goes into the first
            // argument of h4.b_2.a. That slot pairs with a_2.k and a_2.i, which bound width below.
            minHeight = ConstraintsKt.minWidth(constraints);
        } else {
            minHeight = 0;
        }

        if (thisOrientation == i0.h0_2.Horizontal) {
            minWidth = ConstraintsKt.minHeight(constraints);
        } else {
            minWidth = 0;
        }

        h3.n1_2 placeable = measurable.D(
                androidx.compose.ui.unit.ConstraintsKt.Constraints(minHeight, ConstraintsKt.maxWidth(constraints), minWidth, ConstraintsKt.maxHeight(constraints))
        );
        // The child's own size is passed through bl.s0_2.k with the constraint bounds before being
        // reported.
        int width = bl.s0_2.k(
                placeable.g,
                ConstraintsKt.minWidth(constraints),
                ConstraintsKt.maxWidth(constraints)
        );
        int height = bl.s0_2.k(
                placeable.r,
                ConstraintsKt.minHeight(constraints),
                ConstraintsKt.maxHeight(constraints)
        );
        return measureScope.i(
                width,
                height,
                kotlin.collections.EmptyMap.INSTANCE,
                new i0.a3_2(
                        this,
                        width,
                        placeable,
                        height,
                        measureScope)
        );
    }
}
