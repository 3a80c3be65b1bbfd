/*
 * On each animator frame, reads the fraction from 0 to 1, updates the ring's color and pose
 * through CircularProgressDrawable, then invalidates the drawable so draw runs with the new state.
 */
package app.spinner;

import android.animation.ValueAnimator;

public final class SpinnerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CircularProgressDrawable drawable;
    public final SpinnerState ring;

    public SpinnerUpdateListener(CircularProgressDrawable circularProgressDrawable, SpinnerState progressTrack) {
        this.drawable = circularProgressDrawable;
        this.ring = progressTrack;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        float floatValue = ((Float) animation.getAnimatedValue()).floatValue();
        SpinnerState ring = this.ring;
        CircularProgressDrawable.interpolateColor(floatValue, ring);
        CircularProgressDrawable circularProgressDrawable = this.drawable;
        // false makes applyTransformation skip recomputing at exactly t equal to 1 in normal
        // cycles, leaving the end pose to the repeat listener.
        circularProgressDrawable.applyTransformation(floatValue, ring, false);
        circularProgressDrawable.invalidateSelf();
    }
}
