/*
 * Layout modifier that fixes one dimension of its child from a state value scaled by density, or
 * keeps the incoming constraint values when there is no such value. The child is measured once,
 * and the layout takes the placeable's measured width and height.
 */
package app.layout.lazy;

import app.projects.o1_2;

import h3.Measurable;
import h3.MeasureResult;
import h3.MeasureScope;
import h3.Placeable;

import j3.LayoutModifierNode;

import app.coroutine2.a1_2;
import app.coroutine2.q2_2;

public final class LazyLayoutMeasurePolicy extends i2.p_2 implements LayoutModifierNode {
    public float density;
    public a1_2 scrollOffset;

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        q2_2 state = this.scrollOffset;
        // A null state or a value of Integer.MAX_VALUE means there is no fixed size. Otherwise the
        // value is multiplied by density and rounded; for example, 40 at density 2.5 gives 100.
        int size = state == null || ((Number) state.getValue()).intValue() == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(((Number) state.getValue()).floatValue() * this.density);
        int minWidth = h4.a_2.k(constraints);
        int minHeight = size != Integer.MAX_VALUE ? size : h4.a_2.j(constraints);
        // When a size was derived, it is passed as both the third and fourth arguments of
        // h4.b_2.a; otherwise both come from the incoming constraints.
        Placeable placeable = measurable.measure(h4.b_2.a(minWidth, h4.a_2.i(constraints), minHeight, size == Integer.MAX_VALUE ? h4.a_2.h(constraints) : size));
        return measureScope.layout(placeable.width, placeable.height, gj0.t_2.g, new o1_2(placeable, 10));
    }
}
