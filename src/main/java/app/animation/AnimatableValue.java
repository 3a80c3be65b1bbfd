/*
 * Contract for keyframed values: build an animator, list keyframes and report whether the value is
 * static.
 */
package app.animation;

import java.util.List;

import app.keyframes.KeyframeAnimation;

public interface AnimatableValue {
    KeyframeAnimation createAnimator();

    List getKeyframes();

    boolean isStatic();
}
