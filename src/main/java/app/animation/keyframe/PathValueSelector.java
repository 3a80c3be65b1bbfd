/*
 * Picks one of several animator types for the same keyframe list, based on a variant number fixed
 * at construction.
 */
package app.animation.keyframe;

import java.util.ArrayList;

import yc.k;

public final class PathValueSelector extends BaseAnimatableValue {
    public final int variant;

    public PathValueSelector(ArrayList arrayList, int i) {
        super(arrayList);
        this.variant = i;
    }

    @Override
    public final yc.d_2 createAnimatable() {
        // Variants 0 and 2 use yc.e_2 with second argument 0 and 1. Variants 1, 3 and 4 use yc.g_2
        // with 0, 1 and 2. Variant 5 uses k. Any value outside 0 through 5 gets yc.e_2 with 2.
        switch (variant) {
            case 0:
                return new yc.e_2(keyframes, 0);
            case 1:
                return new yc.g_2(keyframes, 0);
            case 2:
                return new yc.e_2(keyframes, 1);
            case 3:
                return new yc.g_2(keyframes, 1);
            case 4:
                return new yc.g_2(keyframes, 2);
            case 5:
                return new k(keyframes);
            default:
                return new yc.e_2(keyframes, 2);
        }
    }
}
