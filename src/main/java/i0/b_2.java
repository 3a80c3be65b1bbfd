/*
 * Callback that places a child on a single axis, leaving the other coordinate at 0.
 */
package i0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class b_2 implements Function1 {

    public final h3.a_2 g;
    public final int K;
    public final int M;
    public final float r;
    public final h3.m1 L;
    public final int y;
    public final int J;

    public b_2(h3.a_2 g, float r, int y, int J, int K, h3.m1 L, int M) {
        this.g = g;
        this.r = r;
        this.y = y;
        this.J = J;
        this.K = K;
        this.L = L;
        this.M = M;
    }

    @Override
    public final Object invoke(Object obj) {
        int x;
        int y;
        h3.l1 scope = (h3.l1) obj;
        // When g is an h3.o_2, y is computed and x stays 0; otherwise the reverse.
        boolean offsetVertically = this.g instanceof h3.o_2;
        float offset = this.r;
        int start = this.y;
        int childOffset = this.K;
        h3.m1 placeable = this.L;
        if (offsetVertically) {
            x = 0;
        } else if (!h4.f_2.b(offset, Float.NaN)) {
            x = start;
        } else {
            // When h4.f_2.b(r, NaN) holds, the child is aligned from the far edge. For example, J
            // = 200, K = 10 and width 50 give x = 140.
            x = this.J - childOffset - placeable.g;
        }
        if (!offsetVertically) {
            y = 0;
        } else if (!h4.f_2.b(offset, Float.NaN)) {
            y = start;
        } else {
            y = this.M - childOffset - placeable.r;
        }
        h3.l1.k(scope, placeable, x, y);
        return Unit.INSTANCE;
    }
}
