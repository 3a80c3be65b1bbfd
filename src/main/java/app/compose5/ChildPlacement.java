/*
 * Places a single placeable in an h3.m1 scope via h3.m1.h, with kind choosing the offset. Kinds 0
 * and 1 use the stored offsets as given, while any other kind treats them as an outer size and
 * centres the child.
 */
package app.compose5;

public final class ChildPlacement
implements ai0.c_2 {

    /**
     * Selects the branch in invoke; only 0 and 1 place directly, and every other value falls
     * through to the centring default.
     */
    public final int kind;
    public final h3.n1_2 placeable;
    public final int offsetX;
    public final int offsetY;

    public ChildPlacement(h3.n1_2 placeable,
                          int offsetX,
                          int offsetY,
                          int other) {
        // The fourth argument is stored as kind, so callers pass 0 or 1 here for direct placement.
        this.kind = other;
        this.placeable = placeable;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public ChildPlacement(int offsetX,
                          int offsetY,
                          h3.n1_2 placeable) {
        // Fixed at 2, which no case matches, so this constructor always yields centred placement.
        this.kind = 2;
        this.offsetX = offsetX;
        this.placeable = placeable;
        this.offsetY = offsetY;
    }

    @Override
    public Object invoke(Object playable) {
        switch (this.kind) {
            case 0: {
                h3.m1 scope = (h3.m1) playable;
                int y = this.offsetY;
                h3.m1.h(
                        scope,
                        this.placeable,
                        this.offsetX,
                        y);
                return lh0.e0_2.a;
            }
            case 1: {
                h3.m1 scope = (h3.m1) playable;
                int y = this.offsetY;
                h3.m1.h(
                        scope,
                        this.placeable,
                        this.offsetX,
                        y);
                return lh0.e0_2.a;
            }
            default: {
                h3.m1 scope = (h3.m1) playable;

                // centre the child inside the given size
                int x = this.offsetX
                        - this.placeable.g;
                // Dividing the int by 2.0f gives a float: with offsetX 100 and placeable.g 40, x
                // is 60 and 30.0f goes to ci0.a_2.y, while an odd gap such as 61 gives 30.5f.
                x = ci0.a_2.y(x / 2.0f);
                int y = this.offsetY
                        - this.placeable.r;
                h3.m1.h(
                        scope,
                        this.placeable,
                        x,
                        ci0.a_2.y(y / 2.0f));
                return lh0.e0_2.a;
            }
        }
    }
}
