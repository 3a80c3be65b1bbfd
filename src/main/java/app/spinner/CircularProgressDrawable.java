/*
 * Draws a spinning arc driven by one repeating ValueAnimator that runs from 0 to 1. On each frame
 * SpinnerUpdateListener passes the fraction to interpolateColor and applyTransformation, which
 * grow and shrink the arc's trims in SpinnerState and advance its rotation, and draw turns those
 * fractions into angles. On each repeat SpinnerAnimatorListener stores the end pose as the next
 * cycle's start, moves to the next color and bumps groupRotation. start plays a 666 ms finishing
 * pass when an arc is already visible, then hands over to normal 1332 ms cycles, and stop cancels
 * the animator and zeroes the pose.
 */
package app.spinner;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import app.animation2.EaseInterpolator;
import app.animation2.PiecewiseInterpolator;
import app.common.text.HashUtil;

public final class CircularProgressDrawable extends Drawable implements Animatable {
    /**
     * Shared by every instance; it shapes the grow half and the shrink half of each cycle in
     * applyTransformation.
     */
    public static final EaseInterpolator EASE_INTERPOLATOR;
    /**
     * The default palette has one color, so colorIndex wraps back to 0 on every repeat.
     */
    public static final int[] COLORS = {-16777216};
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    /**
     * Its duration is set by start and by the repeat listener, never here in the constructor.
     */
    public final ValueAnimator animator;
    /**
     * True while the finishing pass started by start is running; the repeat listener clears it and
     * switches to normal cycles.
     */
    public boolean isEndingAnimation;
    /**
     * Counts normal cycles since the animator last started, and each one adds 216 degrees to the
     * canvas rotation.
     */
    public float groupRotation;
    /**
     * Canvas rotation in degrees, applied around the bounds' center in draw.
     */
    public float rotation;
    public final SpinnerState ringState;

    static {
        EaseInterpolator aniInterpolator = new EaseInterpolator(1);
        EASE_INTERPOLATOR = aniInterpolator;
    }

    public CircularProgressDrawable(Context context) {
        context.getResources();
        SpinnerState progressTrack = new SpinnerState();
        this.ringState = progressTrack;
        int[] colors = COLORS;
        progressTrack.colors = colors;
        progressTrack.colorIndex = 0;
        // currentColor begins as the first palette color, so draw has a color before any frame
        // runs.
        progressTrack.currentColor = colors[0];
        progressTrack.strokeWidth = 2.5f;
        // The width is stored twice: draw uses the state copy for radius and inset, and the arc
        // paint strokes with its own copy.
        progressTrack.arcPaint.setStrokeWidth(2.5f);
        invalidateSelf();
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.addUpdateListener(new SpinnerUpdateListener(this, progressTrack));
        // -1 is ValueAnimator.INFINITE and 1 below is RESTART, so the fraction climbs from 0 to 1
        // again every cycle.
        ofFloat.setRepeatCount(-1);
        ofFloat.setRepeatMode(1);
        ofFloat.setInterpolator(LINEAR_INTERPOLATOR);
        ofFloat.addListener(new SpinnerAnimatorListener(this, progressTrack));
        this.animator = ofFloat;
    }

    // Blends toward the next color during the last quarter of the cycle.
    public static void interpolateColor(float progress, SpinnerState ring) {
        if (progress > 0.75f) {
            // fraction maps 0.75..1 onto 0..1. For example, progress 0.875 gives 0.5, which puts
            // each channel halfway between the current and the next color.
            float fraction = (progress - 0.75f) / 0.25f;
            int[] colors = ring.colors;
            int colorIndex = ring.colorIndex;
            int startColor = colors[colorIndex];
            // The next index wraps with modulo, so with a one-color palette the start and end
            // colors are the same and no visible blend happens.
            int endColor = colors[(colorIndex + 1) % colors.length];
            int startA = (startColor >> 24) & 255;
            int startR = (startColor >> 16) & 255;
            int startG = (startColor >> 8) & 255;
            int startB = startColor & 255;
            // Alpha, red, green and blue are each blended separately and truncated to int before
            // being shifted back into place.
            ring.currentColor = ((startA + (int) ((((endColor >> 24) & 255) - startA) * fraction)) << 24)
                    | ((startR + (int) ((((endColor >> 16) & 255) - startR) * fraction)) << 16)
                    | ((startG + (int) ((((endColor >> 8) & 255) - startG) * fraction)) << 8)
                    | (startB + (int) (fraction * ((endColor & 255) - startB)));
            return;
        }
        // At or below 0.75 the color holds at the palette entry for colorIndex.
        ring.currentColor = ring.colors[ring.colorIndex];
    }

    public final void applyTransformation(float t, SpinnerState ring, boolean requireRotation) {
        // In the finishing pass startTrim moves linearly toward previousEndTrim minus 0.01 while
        // endTrim stays fixed. For example, start 0.1, end 0.6 and t 0.5 give 0.1 + 0.49 × 0.5 =
        // 0.345.
        if (this.isEndingAnimation) {
            interpolateColor(t, ring);
            // The target is floor(previousRotation / 0.8) + 1. For example, previousRotation 0.42
            // gives floor(0.525) + 1 = 1, and HashUtil.interpolate combines it with the previous
            // rotation and t.
            float targetRotation = (float) (Math.floor(ring.previousRotation / 0.8f) + 1.0d);
            float previousStart = ring.previousStartTrim;
            float previousEnd = ring.previousEndTrim;
            ring.startTrim = (previousEnd - 0.01f - previousStart) * t + previousStart;
            ring.endTrim = previousEnd;
            float previousRotation = ring.previousRotation;
            ring.rotation = HashUtil.interpolate(targetRotation, previousRotation, t, previousRotation);
            return;
        }
        // At t equal to 1 the normal pose is computed only when requireRotation is true. The
        // repeat listener passes true and per-frame updates pass false.
        if (t == 1.0f) {
            if (!requireRotation) {
                return;
            }
        }
        float previousRotation = ring.previousRotation;
        PiecewiseInterpolator easeInterpolator = EASE_INTERPOLATOR;
        float startTrim;
        float endTrim;
        // First half: start stays at previousStartTrim and end is start + 0.01 + 0.79 × the eased
        // value of t/0.5. Second half: end is fixed 0.79 past the previous start and start closes
        // in by the eased value. For example, an eased value of 0.5 at t 0.25 gives end = start +
        // 0.405.
        if (t < 0.5f) {
            startTrim = ring.previousStartTrim;
            endTrim = easeInterpolator.getInterpolation(t / 0.5f) * 0.79f + 0.01f + startTrim;
        } else {
            endTrim = ring.previousStartTrim + 0.79f;
            startTrim = endTrim - (((1.0f - easeInterpolator.getInterpolation((t - 0.5f) / 0.5f)) * 0.79f) + 0.01f);
        }
        // Ring rotation gains 0.21 turns per cycle. For example, previousRotation 0.42 and t 0.5
        // give 0.525, and each repeat commits the full 0.21 step.
        float ringRotation = (0.20999998f * t) + previousRotation;
        // The canvas rotation keeps rising across cycles because groupRotation is added in. For
        // example, groupRotation 2 and t 0.5 give 2.5 × 216 = 540 degrees.
        float drawRotation = (t + this.groupRotation) * 216.0f;
        ring.startTrim = startTrim;
        ring.endTrim = endTrim;
        ring.rotation = ringRotation;
        this.rotation = drawRotation;
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        canvas.rotate(this.rotation, bounds.exactCenterX(), bounds.exactCenterY());
        SpinnerState ring = this.ringState;
        float currentScale = ring.scale;
        Paint paint = ring.arcPaint;
        RectF arcBounds = ring.arcBounds;
        // With a positive strokeInset the radius is that inset plus half the stroke; otherwise the
        // arc fits the smaller side of the bounds. For example, a 48 by 40 box with stroke 2.5
        // gives 20 - 1.25 = 18.75.
        float radius = ring.strokeInset + (ring.strokeWidth / 2.0f);
        if (ring.strokeInset <= 0.0f) {
            radius = (Math.min(bounds.width(), bounds.height()) / 2.0f) - Math.max((0 * currentScale) / 2.0f, ring.strokeWidth / 2.0f);
        }
        arcBounds.set(bounds.centerX() - radius, bounds.centerY() - radius, bounds.centerX() + radius, bounds.centerY() + radius);
        // Trims and rotation are fractions of a turn, so multiplying by 360 gives degrees.
        // Rotation cancels out of the sweep: start 0.1 and end 0.6 give a 180 degree sweep.
        float startAngle = (ring.startTrim + ring.rotation) * 360.0f;
        float sweepAngle = ((ring.endTrim + ring.rotation) * 360.0f) - startAngle;
        paint.setColor(ring.currentColor);
        // Setting alpha after the color replaces the color's own alpha with the state's alpha.
        paint.setAlpha(ring.alpha);
        float adjustRadius = ring.strokeWidth / 2.0f;
        // The bounds are inset by half the stroke only to draw the background circle, then
        // restored so the arc keeps the full radius.
        arcBounds.inset(adjustRadius, adjustRadius);
        canvas.drawCircle(arcBounds.centerX(), arcBounds.centerY(), arcBounds.width() / 2.0f, ring.circlePaint);
        arcBounds.inset(-adjustRadius, -adjustRadius);
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
        canvas.restore();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getAlpha() {
        return this.ringState.alpha;
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, because the arc covers only part of the bounds.
        return -3;
    }

    @Override // android.graphics.drawable.Animatable
    public final boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
        this.ringState.alpha = i;
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        this.ringState.arcPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Animatable
    public final void start() {
        ValueAnimator valueAnimator = this.animator;
        // The animator is cancelled before the current pose is copied into the previous fields, so
        // the copy reflects the last drawn frame.
        valueAnimator.cancel();
        SpinnerState ring = this.ringState;
        ring.previousStartTrim = ring.startTrim;
        ring.previousEndTrim = ring.endTrim;
        ring.previousRotation = ring.rotation;
        // A visible arc, where start differs from end, gets a 666 ms finishing pass from its
        // current pose. Otherwise every pose field resets to zero and normal 1332 ms cycles begin.
        if (ring.endTrim != ring.startTrim) {
            this.isEndingAnimation = true;
            valueAnimator.setDuration(666L);
            valueAnimator.start();
            return;
        }
        ring.colorIndex = 0;
        ring.currentColor = ring.colors[0];
        ring.previousStartTrim = 0.0f;
        ring.previousEndTrim = 0.0f;
        ring.previousRotation = 0.0f;
        ring.startTrim = 0.0f;
        ring.endTrim = 0.0f;
        ring.rotation = 0.0f;
        valueAnimator.setDuration(1332L);
        valueAnimator.start();
    }

    @Override // android.graphics.drawable.Animatable
    public final void stop() {
        // groupRotation is left as it is here; the animator's next onAnimationStart resets it to
        // 0.
        this.animator.cancel();
        this.rotation = 0.0f;
        SpinnerState ring = this.ringState;
        ring.colorIndex = 0;
        ring.currentColor = ring.colors[0];
        ring.previousStartTrim = 0.0f;
        ring.previousEndTrim = 0.0f;
        ring.previousRotation = 0.0f;
        ring.startTrim = 0.0f;
        ring.endTrim = 0.0f;
        ring.rotation = 0.0f;
        invalidateSelf();
    }
}
