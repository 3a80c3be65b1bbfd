/*
 * Adds an active flag, a packed start value and a slider drag source to AnimationState.
 */
package app.anchor;

import d3.SliderDragState;

public final class FlingAnimationState extends AnimationState {
    public boolean isActive;
    public long startValue;
    public SliderDragState source;
}
