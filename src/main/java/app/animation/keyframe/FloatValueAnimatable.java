/*
 * A keyframe list whose animator is a yc.f_2 built over the inherited keyframes.
 * SplitDimensionValue casts to that exact type.
 */
package app.animation.keyframe;

import java.util.ArrayList;

public final class FloatValueAnimatable extends BaseAnimatableValue {
    public FloatValueAnimatable(ArrayList arrayList) {
        super(arrayList);
    }

    @Override
    public final yc.d_2 createAnimatable() {
        return new yc.f_2(this.keyframes);
    }
}
