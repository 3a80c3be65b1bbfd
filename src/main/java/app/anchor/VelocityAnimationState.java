/*
 * Adds a packed velocity value to AnimationState.
 */
package app.anchor;

public final class VelocityAnimationState extends AnimationState {
    public long velocity;
}
