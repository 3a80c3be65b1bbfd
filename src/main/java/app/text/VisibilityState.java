/*
 * Tracks visibility as an animated float plus a value derived from this object.
 */
package app.text;

import animation.AnimatableFloat;
import animation.AnimationSpecs;

import app.callbacks.ActionInvoker;

import app.runtime.ComposeHelpers;
import runtime.LongRef;

public final class VisibilityState {
    public final AnimatableFloat visibleAnim;
    public final LongRef visibility;

    public VisibilityState(Visibility visibility) {
        float f = LabelKt.baseSize;
        float f2 = 0.0f;
        // The animation starts at 1 for Visible and at 0 for any other Visibility, using the
        // default animation spec.
        if (visibility == Visibility.Visible) {
            f2 = 1.0f;
        }
        this.visibleAnim = new AnimatableFloat(Float.valueOf(f2), AnimationSpecs.defaultSpec, null, 12);
        this.visibility = ComposeHelpers.derivedState(new ActionInvoker(4, this));
    }
}
