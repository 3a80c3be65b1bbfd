/*
 * Animatable point built from separate x and y path values, each animated on its own and then
 * combined into one split-dimension animation.
 */
package app.animation;

import java.util.List;

import app.keyframes.KeyframeAnimation;
import app.keyframes.ShapeKeyframeAnimation;
import app.keyframes.SplitDimensionKeyframeAnimation;

public final class SplitDimensionPathValue implements AnimatableValue {
    public final AnimatablePathValue xDimension;
    public final AnimatablePathValue yDimension;

    public SplitDimensionPathValue(AnimatablePathValue x, AnimatablePathValue y) {
        this.xDimension = x;
        this.yDimension = y;
    }

    @Override
    public final KeyframeAnimation createAnimator() {
        KeyframeAnimation xAnimation = this.xDimension.createAnimator();
        KeyframeAnimation yAnimation = this.yDimension.createAnimator();
        // The casts hold because AnimatablePathValue.createAnimator builds a
        // ShapeKeyframeAnimation.
        return new SplitDimensionKeyframeAnimation((ShapeKeyframeAnimation) xAnimation, (ShapeKeyframeAnimation) yAnimation);
    }

    /**
     * It has no keyframe list of its own, so callers must read keyframes from each dimension.
     */
    @Override
    public final List getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        // The value is static only when both x and y are static; one moving axis makes the whole
        // value animated.
        if (this.xDimension.isStatic() && this.yDimension.isStatic()) {
            return true;
        }
        return false;
    }
}
