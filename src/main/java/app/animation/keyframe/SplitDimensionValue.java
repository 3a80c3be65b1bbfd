/*
 * Combines separate x and y float animatables into one yc.l animator, built from fresh animators
 * of each part.
 */
package app.animation.keyframe;

import java.util.List;

import yc.l;

public final class SplitDimensionValue implements AnimatableValue {
    public final FloatValueAnimatable xPath;
    public final FloatValueAnimatable yPath;

    public SplitDimensionValue(FloatValueAnimatable floatValueAnimatable, FloatValueAnimatable floatValueAnimatable2) {
        this.xPath = floatValueAnimatable;
        this.yPath = floatValueAnimatable2;
    }

    @Override
    public final yc.d_2 createAnimatable() {
        // The casts depend on FloatValueAnimatable.createAnimatable returning a yc.f_2.
        return new l((yc.f_2) this.xPath.createAnimatable(), (yc.f_2) this.yPath.createAnimatable());
    }

    @Override
    public final List getKeyframes() {
        // Always throws, because the keyframes exist only in the two parts.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        // Static only when both the x and y parts are static.
        return this.xPath.isStatic() && this.yPath.isStatic();
    }
}
