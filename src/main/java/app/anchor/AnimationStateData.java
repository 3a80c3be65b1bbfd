/*
 * Adds a reversal flag and a direction to the state inherited from AnimationState.
 */
package app.anchor;

public final class AnimationStateData extends AnimationState {
    public boolean isReversed;
    public TrimViewModel direction;
}
