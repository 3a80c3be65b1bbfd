/*
 * Keyframe list whose kind picks which animation class and mode createAnimator builds over the
 * same stored keyframes.
 */
package app.animation;

import java.util.ArrayList;

import app.keyframes.KeyframeAnimation;
import app.keyframes.ScalarKeyframeAnimation;
import app.keyframes.ColorKeyframeAnimation;
import app.keyframes.PathKeyframeAnimation;

public final class AnimatableValueFactory extends ConfigSource {
    public final int kind2;
    private final ArrayList values;

    public AnimatableValueFactory(ArrayList keyframes, int value_kind) {
        super(keyframes);
        this.values = keyframes;
        this.kind2 = value_kind;
    }

    @Override
    public final KeyframeAnimation createAnimator() {
        // Kinds 0 and 2 give scalar modes 0 and 1, kinds 1, 3 and 4 give colour modes 0 to 2, kind
        // 5 gives a path animation, and any other kind gives scalar mode 2; for example, kind 3
        // yields ColorKeyframeAnimation(values, 1).
        switch (kind2) {
            case 0:
                return new ScalarKeyframeAnimation(values, 0);
            case 1:
                return new ColorKeyframeAnimation(values, 0);
            case 2:
                return new ScalarKeyframeAnimation(values, 1);
            case 3:
                return new ColorKeyframeAnimation(values, 1);
            case 4:
                return new ColorKeyframeAnimation(values, 2);
            case 5:
                return new PathKeyframeAnimation(values);
            default:
                return new ScalarKeyframeAnimation(values, 2);
        }
    }
}
