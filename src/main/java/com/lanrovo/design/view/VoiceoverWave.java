/*
 * Draws a sound-wave picture with a played portion: the outline bitmap covers the whole lazily
 * built rect, then the filled bitmap is drawn only inside a rectangle from the left edge to
 * progress percent of the width. setProgress stores the percentage and schedules a redraw. Both
 * bitmaps are converted once in the constructor from drawables. The ValueAnimator created there
 * gets a linear interpolator and an update listener.
 */
package com.lanrovo.design.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.lanrovo.jalvomex.R;

import extensions.ViewExtensions;

import java.util.Objects;

import lambdas.ProducerLambda;

import lazyinit.SynchronizedLazy;

import listeners.AnimatorUpdateDispatcher;

import rescompat.DrawableLoader;

public final class VoiceoverWave extends View {

    public static final int DEFAULT_PROGRESS = 0;
    /**
     * Produces the destination rect for both bitmaps. It is read only through getRectF.
     */
    public final SynchronizedLazy rectLazy;
    public final Path path;
    /**
     * Color 0 is fully transparent, so drawing the path with this paint leaves no visible mark;
     * the path's effect comes from the clip.
     */
    public final Paint paint;
    /**
     * Null when the drawable cannot be loaded. onDraw then fails in requireNonNull instead of
     * drawing a partial wave.
     */
    public final Bitmap waveBitmap;
    public final Bitmap filledWaveBitmap;
    /**
     * A percentage. Values above 100 push the clip edge past the right side, so the whole wave
     * shows as filled.
     */
    public int progress;

    private final RectF getRectF() {

        return (RectF)this.rectLazy.getValue();
    }

    public final int getProgress() {

        return this.progress;
    }

    public final void setProgress(int progress) {

        this.progress = progress;
        // Redraws are deferred to the next display frame, so several updates within one frame
        // produce a single draw.
        this.postInvalidateOnAnimation();
    }

    @Override
    public final void onDraw( Canvas canvas) {
        // The float casts matter: 40 / 100 in int would be 0. Example: progress 40 on a 500px-wide
        // canvas puts the clip edge at x = 200.
        float progress = (float)this.progress / (float)100;
        // A null source rect draws the whole bitmap scaled into the destination rect.
        canvas.drawBitmap(Objects.requireNonNull(this.waveBitmap), (Rect)null, this.getRectF(), (Paint)null);
        // Clip to the played part and draw the filled wave over it.
        this.path.reset();
        this.path.moveTo(0.0F, 0.0F);
        this.path.lineTo(0.0F, (float)canvas.getHeight());
        this.path.lineTo(progress * (float)canvas.getWidth(), (float)canvas.getHeight());
        this.path.lineTo(progress * (float)canvas.getWidth(), 0.0F);
        this.path.lineTo(0.0F, 0.0F);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        // The clip must be set before the second bitmap is drawn, so the filled wave appears only
        // left of the progress edge over the outline drawn first.
        canvas.clipPath(this.path);
        canvas.drawBitmap(Objects.requireNonNull(this.filledWaveBitmap), (Rect)null, this.getRectF(), (Paint)null);
    }

    public VoiceoverWave( Context context,  AttributeSet attrs) {
        super(context, attrs, 0);
        this.rectLazy = new SynchronizedLazy(new ProducerLambda(15, this));


        this.path = new Path();
        Paint p = new Paint();
        p.setColor(0);
        this.paint = p;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{0.0F});
        Resources resources = this.getResources();
        Drawable waveDrawable = DrawableLoader.getDrawable(resources, R.drawable.ic_sound_wave, (Resources.Theme)null);
        this.waveBitmap = waveDrawable != null ? ViewExtensions.toBitmap(waveDrawable) : null;
        Drawable filledWaveDrawable = DrawableLoader.getDrawable(this.getResources(), R.drawable.ic_sound_wave_filled, (Resources.Theme)null);
        this.filledWaveBitmap = filledWaveDrawable != null ? ViewExtensions.toBitmap(filledWaveDrawable) : null;
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new AnimatorUpdateDispatcher(4, this));
    }
}
