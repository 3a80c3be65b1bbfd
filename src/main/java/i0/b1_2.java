/*
 * Callback that places placeable r, either at a given offset or centered, depending on mode g.
 */
package i0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class b1_2 implements Function1 {

    public final int g;
    public final int y;
    public final h3.m1 r;
    public final int J;

    public b1_2(int y, int J, h3.m1 r) {
        // The three-argument constructor always selects mode 2, and invoke handles that in its
        // default branch.
        this.g = 2;
        this.y = y;
        this.r = r;
        this.J = J;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.g) {
            case 0:
                // Modes 0 and 1 do the same thing: they place r at (y, J) through h3.l1.h.
                h3.l1.h((h3.l1) obj, this.r, this.y, this.J);
                return Unit.INSTANCE;
            case 1:
                h3.l1.h((h3.l1) obj, this.r, this.y, this.J);
                return Unit.INSTANCE;
            default:
                h3.l1 scope = (h3.l1) obj;
                h3.m1 placeable = this.r;
                int width = placeable.g;
                // Any mode other than 0 or 1 centers the child. For example, y = 100 with a child
                // width of 60 passes 20.0f, and J = 50 with height 30 passes 10.0f.
                int x = wj0.a_2.y(((float) (this.y - width)) / 2.0f);
                int height = placeable.r;
                h3.l1.h(scope, this.r, x, wj0.a_2.y(((float) (this.J - height)) / 2.0f));
                return Unit.INSTANCE;
        }
    }

    public b1_2(h3.m1 r, int y, int J, int g) {
        this.g = g;
        this.r = r;
        this.y = y;
        this.J = J;
    }
}
