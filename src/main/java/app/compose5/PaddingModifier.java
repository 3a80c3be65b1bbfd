package app.compose5;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.layout.MeasureScope;

/**
 * Shrinks the constraints by the padding, measures the child, then grows the reported size back by
 * the same amounts.
 */
public final class PaddingModifier
extends Modifier.Node
implements j3.w_2 {

    public PaddingValues paddingValues;

    @Override
    public h3.x0_2 a(MeasureScope measureScope, h3.v0_2 measurable, long constraints) {
        PaddingValues paddingScope = this.paddingValues;
        // Left and right are read using the layout direction, so they can swap in right-to-left
        // layouts.
        float left = paddingScope.c(measureScope.getLayoutDirection());
        float top = paddingScope.d();
        float right = paddingScope.b(measureScope.getLayoutDirection());
        float bottom = paddingScope.a();
        float min = (float) 0;

        // If any of the four sides compares below zero, j0.a_2.a receives the message.
        if (!((Float.compare(left, min) >= 0 & Float.compare(top, min) >= 0) & Float.compare(right, min) >= 0 & Float.compare(bottom, min) >= 0)) {
            j0.a_2.a("Padding must be non-negative");
        }

        int startWidth = measureScope.w0(left);
        // endWidth holds left plus right, not the right side alone. For example, left 8 and right
        // 12 give 20.
        int endWidth = measureScope.w0(right) + startWidth;
        int topHeight = measureScope.w0(top);
        int bottomHeight = measureScope.w0(bottom) + topHeight;
        h3.n1_2 placeable = measurable.D(h4.b_2.i(-endWidth, constraints, -bottomHeight));
        // Kind 1 makes the child land at startWidth and topHeight.
        return measureScope.i(
                h4.b_2.g(placeable.g + endWidth, constraints),
                h4.b_2.f(placeable.r + bottomHeight, constraints),
                kotlin.collections.EmptyMap.INSTANCE,
                new ChildPlacement(placeable, startWidth, topHeight, 1)
        );
    }
}
