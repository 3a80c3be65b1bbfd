package i0;

import androidx.compose.ui.Modifier;
import app.compose.unmangled.ConstraintsKt;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.MeasurePolicy;

public final class a3_2 extends Modifier.Node implements j3.w_2 {
    public kotlin.jvm.functions.Function2 V;
    public g0_2 U;

    @Override
    public final MeasurePolicy a(h3.x0_2 scope, IntrinsicMeasurable measurable, long constraints) {
        g0_2 direction = this.U;
        g0_2 vertical = g0_2.Vertical;
        // Only one minimum is taken from the incoming constraints: the first when U is Vertical,
        // the other when U is Horizontal; the rest are 0.
        int minWidth = direction == vertical ? ConstraintsKt.minWidth(constraints) : 0;
        int minHeight = this.U == g0_2.Horizontal ? ConstraintsKt.minHeight(constraints) : 0;
        h3.m1 placeable = measurable.E(androidx.compose.ui.unit.ConstraintsKt.Constraints(minWidth, ConstraintsKt.maxWidth(constraints), minHeight, ConstraintsKt.maxHeight(constraints)));
        int width = kotlin.ranges.RangesKt.coerceIn(placeable.g, ConstraintsKt.minWidth(constraints), ConstraintsKt.maxWidth(constraints));
        int height = kotlin.ranges.RangesKt.coerceIn(placeable.r, ConstraintsKt.minHeight(constraints), ConstraintsKt.maxHeight(constraints));
        return scope.d0(width, height, kotlin.collections.EmptyMap.INSTANCE, new z2_2(this, width, placeable, height, scope));
    }
}
