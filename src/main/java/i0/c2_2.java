package i0;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.MeasurePolicy;

public final class c2_2 extends Modifier.Node implements j3.w_2 {
    public PaddingValues U;

    @Override
    public final MeasurePolicy a(h3.x0_2 scope, IntrinsicMeasurable measurable, long constraints) {
        MeasurePolicy result;
        h3.m1 placeable;
        float left = this.U.c(scope.getLayoutDirection());
        float top = this.U.d();
        float right = this.U.b(scope.getLayoutDirection());
        float bottom = this.U.a();
        float zero = (float) 0;
        // The non-short-circuit & evaluates every comparison; zero padding passes.
        int nonNegative = (Float.compare(left, zero) >= 0 ? 1 : 0) & (Float.compare(top, zero) >= 0 ? 1 : 0) & (Float.compare(right, zero) >= 0 ? 1 : 0);
        if (((Float.compare(bottom, zero) >= 0 ? 1 : 0) & nonNegative) == 0) {
            j0.a_2.a("Padding must be non-negative");
        }
        // Each side is converted separately before summing, so horizontal is x0(right) + x0(left).
        int leftPx = scope.x0(left);
        int horizontal = scope.x0(right) + leftPx;
        int topPx = scope.x0(top);
        int vertical = scope.x0(bottom) + topPx;
        placeable = measurable.E(h4.b_2.i(-horizontal, constraints, -vertical));
        // Case 1 of b1_2 places the child at leftPx, topPx; with a2_2, c gives end outside Ltr, so
        // left is always the physical left edge.
        result = scope.d0(h4.b_2.g(placeable.g + horizontal, constraints), h4.b_2.f(placeable.r + vertical, constraints), kotlin.collections.EmptyMap.INSTANCE, new b1_2(placeable, leftPx, topPx, 1));
        return result;
    }
}
