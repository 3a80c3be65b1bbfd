/*
 * Keyframe list that builds a shape keyframe animation over its values and keeps its own reference
 * alongside the one handed to ConfigSource.
 */
package app.animation;

import java.util.ArrayList;

import app.keyframes.KeyframeAnimation;
import app.keyframes.ShapeKeyframeAnimation;

public final class AnimatablePathValue extends ConfigSource {
    private final ArrayList values;

    @Override
    public final KeyframeAnimation createAnimator() {
        return new ShapeKeyframeAnimation(values);
    }

    public AnimatablePathValue(ArrayList values) {
        super(values);
        this.values = values;
    }
}
