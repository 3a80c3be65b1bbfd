/*
 * Adds a packed start value and a slider drag source to AnimationState.
 */
package app.anchor;

import d3.SliderDragState;

public final class OffsetAnimationState extends AnimationState {
    public long startValue;
    public SliderDragState source;
}
