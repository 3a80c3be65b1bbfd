/*
 * Draws a horizontal rounded progress bar with diagonal stripes inside the filled part.
 * setProgress animates a float from the currently shown value to the new percentage, and onDraw
 * reads that animated value to size the fill. Stripes come from a list of precomputed frames, each
 * a list of parallelogram paths shifted further right than the last. onDraw draws frame index and
 * advances it, wrapping to 0 past the last frame. A repeating int animator runs while the view is
 * attached: it is started in the constructor and on attach, and cancelled on detach.
 */
package com.lanrovo.videocore.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import progression.ProgressionUtilKt;

import com.lanrovo.jalvomex.R;

import java.util.Iterator;
import java.util.List;

import drawing.RenderDonutBarHeight;
import drawing.RenderDonutBarLength;
import drawing.RenderDonutDoubleOffset;
import drawing.RenderDonutEnd;
import drawing.RenderDonutIndexListener;
import drawing.RenderDonutOffset;
import drawing.RenderDonutProgressHeight;
import drawing.RenderDonutProgressListener;
import drawing.RenderDonutStart;

import lazy.LazyFactory;

import jvm.Intrinsics;

import lang.Lazy;

import collections.CollectionsKt;
import collections.EmptyList;

public final class RenderDonut extends View {

    /**
     * The outer list holds animation frames and each inner list holds the stripe paths of one
     * frame. onDraw appends to it, so any list set here must be mutable.
     */
    public List<List<Path>> progressItemsList;
    /**
     * Target percentage last accepted by setProgress. Drawing uses the animator's value instead,
     * which lags behind it while animating.
     */
    public int progress;
    public final Paint trackPaint;
    public final Paint fillPaint;
    public final Paint clearPaint;
    public final Paint itemPaint;
    public final Path barPath;
    public final Path progressPath;
    public final Lazy progressHeightLazy;
    public final Lazy startLazy;
    public final Lazy endLazy;
    public final Lazy barLengthLazy;
    public final Lazy offsetLazy;
    public final Lazy doubleOffsetLazy;
    public final Lazy barHeightLazy;
    public final ValueAnimator animator;
    private final ValueAnimator indexAnimator;
    /**
     * The frame to draw next; onDraw resets it to 0 once it passes the last frame.
     */
    public int index;
    public static final int defaultValue;

    public RenderDonut(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.trackPaint = new Paint();
        this.trackPaint.setColor(this.getResources().getColor(R.color.donut_track, (Resources.Theme)null));
        this.fillPaint = new Paint();
        this.fillPaint.setColor(this.getResources().getColor(R.color.colorBlue, (Resources.Theme)null));
        this.clearPaint = new Paint();
        // Color 0 is fully transparent.
        this.clearPaint.setColor(0);
        this.barPath = new Path();
        this.progressPath = new Path();
        this.itemPaint = new Paint();
        this.itemPaint.setColor(this.getResources().getColor(R.color.colorProgress, (Resources.Theme)null));
        this.progressHeightLazy = LazyFactory.create(RenderDonutProgressHeight.INSTANCE);
        this.startLazy = LazyFactory.create(new RenderDonutStart(this));
        this.endLazy = LazyFactory.create(new RenderDonutEnd(this));
        this.barLengthLazy = LazyFactory.create(new RenderDonutBarLength(this));
        this.offsetLazy = LazyFactory.create(new RenderDonutOffset(this));
        this.doubleOffsetLazy = LazyFactory.create(new RenderDonutDoubleOffset(this));
        this.barHeightLazy = LazyFactory.create(new RenderDonutBarHeight(this));
        // Starts at 0 and is re-targeted by each setProgress call; onDraw reads its current value
        // every frame.
        this.animator = ValueAnimator.ofFloat(new float[]{(float)0});
        this.indexAnimator = ValueAnimator.ofInt(new int[]{0});
        this.progressItemsList = CollectionsKt.toMutableList(EmptyList.INSTANCE);
        this.animator.setInterpolator(new LinearInterpolator());
        this.animator.addUpdateListener(new RenderDonutProgressListener(this));
        // A repeat count of -1 repeats forever, so only cancelling on detach stops it.
        indexAnimator.setRepeatCount(-1);
        indexAnimator.addUpdateListener(new RenderDonutIndexListener(this));
        indexAnimator.start();
    }

    private final float getBarHeight() {
        return ((Number) this.barHeightLazy.getValue()).floatValue();
    }

    private final float getBarLength() {
        return ((Number) this.barLengthLazy.getValue()).floatValue();
    }

    private final float getDoubleOffset() {
        return ((Number) this.doubleOffsetLazy.getValue()).floatValue();
    }

    private final float getEnd() {
        return ((Number) this.endLazy.getValue()).floatValue();
    }

    private final float getOffset() {
        return ((Number) this.offsetLazy.getValue()).floatValue();
    }

    private final float getProgressHeight() {
        return ((Number) this.progressHeightLazy.getValue()).floatValue();
    }

    private final float getStart() {
        return ((Number) this.startLazy.getValue()).floatValue();
    }

    /**
     * Unboxes an animator value and throws ClassCastException if the value is not a Float.
     */
    public final float asFloat(Object value) {
        return (Float)value;
    }

    public final List<List<Path>> getProgressItemsList() {
        return this.progressItemsList;
    }

    /**
     * Setting an empty list makes the next onDraw rebuild the stripe frames; a non-empty list is
     * used as it is.
     */
    public final void setProgressItemsList(List<List<Path>> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.progressItemsList = list;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final void setProgress(int progress) {
        // Values above 100 are ignored entirely, leaving the previous target and any running
        // animation untouched.
        if (progress > 100) {
            return;
        }
        this.progress = progress;
        Object animatedValue = this.animator.getAnimatedValue();
        Intrinsics.checkNotNullExpressionValue(animatedValue, "animator.animatedValue");
        // Distance between the value shown now and the new target, which scales the duration.
        float difference = Math.abs(this.asFloat(animatedValue) - this.progress);
        ValueAnimator animator = this.animator;
        float[] values = new float[2];
        Object currentValue = animator.getAnimatedValue();
        Intrinsics.checkNotNullExpressionValue(currentValue, "animator.animatedValue");
        // Starting from the current animated value rather than the old target lets a call made
        // mid-animation continue from where the bar is.
        values[0] = this.asFloat(currentValue);
        values[1] = this.progress;
        animator.setFloatValues(values);
        // The cast applies before multiplying, so the fraction is dropped. A jump under 1 gives 0
        // ms, a jump of 1.7 gives 100 ms, and any jump of 3 or more, such as 0 to 100, hits the
        // 225 ms cap.
        this.animator.setDuration(Math.min((long) difference * 100, 225L));
        this.animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Object animatedValue = this.animator.getAnimatedValue();
        Intrinsics.checkNotNullExpressionValue(animatedValue, "animator.animatedValue");
        // Converts the animated percent to pixels: at 40 with a bar length of 300, the fill is 120
        // long.
        float filledLength = this.asFloat(animatedValue) * this.getBarLength() / (float)100;
        this.progressPath.reset();
        this.barPath.reset();
        // Full track from start to end, centred vertically on barHeight, with the half-height and
        // the corner radius both equal to progressHeight.
        this.progressPath.addRoundRect(this.getStart(), this.getBarHeight() - this.getProgressHeight(), this.getEnd(), this.getBarHeight() + this.getProgressHeight(), this.getProgressHeight(), this.getProgressHeight(), Path.Direction.CW);
        // The fill covers the same band but stops at start plus filledLength.
        this.barPath.addRoundRect(this.getStart(), this.getBarHeight() - this.getProgressHeight(), this.getStart() + filledLength, this.getBarHeight() + this.getProgressHeight(), this.getProgressHeight(), this.getProgressHeight(), Path.Direction.CW);
        // The stripe frames are built once; each frame shifts the stripes by 5 pixels.
        if (this.progressItemsList.isEmpty() && !(this.getDoubleOffset() < 1.0F)) {
            int shift = 0;
            // Shifts run 0, 5, 10 and so on up to the largest multiple of 5 not above
            // doubleOffset. With doubleOffset 22 that is 0 to 20, which gives five frames.
            int lastShift = ProgressionUtilKt.getProgressionLastElement(0, (int)this.getDoubleOffset(), 5);
            if (lastShift >= 0) {
                shift = 0;

                while(true) {
                    List items = CollectionsKt.toMutableList(EmptyList.INSTANCE);
                    int position = (int)this.getStart();
                    float barLength = this.getBarLength();
                    int end = (int)(2.0F * this.getDoubleOffset() + barLength);
                    int step = (int)this.getDoubleOffset();
                    // The stripe spacing is doubleOffset truncated to int and must be at least 1.
                    if (step <= 0) {
                        throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
                    }

                    int lastPosition = ProgressionUtilKt.getProgressionLastElement(position, end, step);
                    if (position <= lastPosition) {
                        while(true) {
                            Path path = new Path();
                            // Each stripe is a parallelogram. Its top edge spans position-70 to
                            // position+offset-70 and its bottom edge spans position-60 to
                            // position+offset-60, all plus shift, so the bottom sits 10 pixels
                            // right of the top.
                            float offset = (float)position - (float)60;
                            float left = offset - (float)10 + (float)shift;
                            path.moveTo(left, this.getBarHeight() - this.getProgressHeight());
                            path.lineTo((float)position + this.getOffset() - (float)60 - (float)10 + (float)shift, this.getBarHeight() - this.getProgressHeight());
                            path.lineTo((float)position + this.getOffset() - (float)60 + (float)shift, this.getBarHeight() + this.getProgressHeight());
                            path.lineTo(offset + (float)shift, this.getBarHeight() + this.getProgressHeight());
                            path.lineTo(left, this.getBarHeight() - this.getProgressHeight());
                            path.close();
                            items.add(path);
                            if (position == lastPosition) {
                                break;
                            }

                            position += step;
                        }
                    }

                    this.progressItemsList.add(items);
                    if (shift == lastShift) {
                        break;
                    }

                    shift += 5;
                }
            }
        }

        // Wraps before indexing, so an index pushed past the end by setIndex or by a shorter list
        // falls back to the first frame.
        if (this.index > this.progressItemsList.size() - 1) {
            this.index = 0;
        }

        // Order matters: the track is drawn first and the fill over it. The canvas is then clipped
        // to the fill, so stripes appear only inside the filled part.
        canvas.drawPath(this.progressPath, this.trackPaint);
        canvas.drawPath(this.barPath, this.fillPaint);
        canvas.drawPath(this.barPath, this.clearPaint);
        canvas.clipPath(this.barPath);
        // With no frames, which happens when doubleOffset is under 1, only the bar is drawn and
        // index stays at 0.
        if (this.progressItemsList.isEmpty()) {
            return;
        } else {
            Iterator<Path> iterator = this.progressItemsList.get(this.index).iterator();

            while(iterator.hasNext()) {
                Path item = iterator.next();
                canvas.drawPath(item, this.itemPaint);
            }

            // Each redraw moves on to the next frame.
            ++this.index;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor already started it, so this only restarts it after a detach has
        // cancelled it.
        if (!this.indexAnimator.isStarted()) {
            this.indexAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the repeating animator so it does not keep running for a detached view.
        this.indexAnimator.cancel();
        super.onDetachedFromWindow();
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    /**
     * Static accessors for the private size getters, for use from code outside this class.
     */
    public static final float access$getOffset(RenderDonut $this) {
        return $this.getOffset();
    }

    public static final float access$getStart(RenderDonut $this) {
        return $this.getStart();
    }

    public static final float access$getEnd(RenderDonut $this) {
        return $this.getEnd();
    }

    public static final float access$getBarLength(RenderDonut $this) {
        return $this.getBarLength();
    }

    static {
        defaultValue = 0;
    }
}
