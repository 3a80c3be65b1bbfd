/*
 * Defines a keyframed value that can create its animator, expose its keyframes and report whether
 * it is static.
 */
package app.animation.keyframe;

import java.util.List;

public interface AnimatableValue {
    yc.d_2 createAnimatable();

    List getKeyframes();

    boolean isStatic();
}
