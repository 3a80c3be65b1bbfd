package app.layout.lazy;

import app.projects.o1_2;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import j3.LayoutModifierNode;

import app.coroutine2.q2_2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableIntState;
import app.compose.unmangled.ConstraintsKt;

public final class LazyLayoutMeasurePolicy extends Modifier.Node implements LayoutModifierNode {
    public float density;
    public MutableIntState scrollOffset;

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        q2_2 state = this.scrollOffset;
        // A missing state or Integer.MAX_VALUE means no fixed height. Otherwise the state is
        // scaled by density and rounded, e.g. 40 × 2.5 = 100.
        int size = state == null || ((Number) state.getValue()).intValue() == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(((Number) state.getValue()).floatValue() * this.density);
        int minWidth = ConstraintsKt.minWidth(constraints);
        int minHeight = size != Integer.MAX_VALUE ? size : ConstraintsKt.minHeight(constraints);
        // A fixed size pins both min and max height. Without one, the incoming height bounds stay.
        Placeable placeable = measurable.measure(androidx.compose.ui.unit.ConstraintsKt.Constraints(minWidth, ConstraintsKt.maxWidth(constraints), minHeight, size == Integer.MAX_VALUE ? ConstraintsKt.maxHeight(constraints) : size));
        return measureScope.layout(placeable.width, placeable.height, kotlin.collections.EmptyMap.INSTANCE, new o1_2(placeable, 10));
    }
}
