/*
 * Moves the spinner from one animator cycle to the next. At each repeat it forces the cycle's
 * final pose, stores that pose as the next cycle's start, and steps to the next palette color.
 * After the finishing pass it restarts the animator at the normal duration; after a normal cycle
 * it increments groupRotation. groupRotation is reset to 0 whenever the animator starts.
 */
package app.spinner;

import android.animation.Animator;

public final class SpinnerAnimatorListener implements Animator.AnimatorListener {
    public final CircularProgressDrawable drawable;
    public final SpinnerState ring;

    public SpinnerAnimatorListener(CircularProgressDrawable circularProgressDrawable, SpinnerState progressTrack) {
        this.drawable = circularProgressDrawable;
        this.ring = progressTrack;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animation) {
        CircularProgressDrawable circularProgressDrawable = this.drawable;
        SpinnerState ring = this.ring;
        // Passing true makes applyTransformation compute the t equal to 1 pose even in normal
        // cycles, so the stored pose is the exact cycle end.
        circularProgressDrawable.applyTransformation(1.0f, ring, true);
        ring.previousStartTrim = ring.startTrim;
        ring.previousEndTrim = ring.endTrim;
        ring.previousRotation = ring.rotation;
        int nextIndex = ring.colorIndex + 1;
        int[] colors = ring.colors;
        // Modulo keeps colorIndex inside the palette; with the one-color default it stays 0.
        ring.colorIndex = nextIndex % colors.length;
        ring.currentColor = colors[nextIndex % colors.length];
        if (circularProgressDrawable.isEndingAnimation) {
            circularProgressDrawable.isEndingAnimation = false;
            // cancel and start re-run the animator from 0 at the new duration, and starting it
            // fires onAnimationStart, which zeroes groupRotation.
            animation.cancel();
            animation.setDuration(1332L);
            animation.start();
            return;
        }
        circularProgressDrawable.groupRotation += 1.0f;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        this.drawable.groupRotation = 0.0f;
    }
}
