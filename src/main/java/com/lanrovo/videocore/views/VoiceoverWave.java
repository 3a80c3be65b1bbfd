/*
 * Shows a sound-wave icon that fills from the left in proportion to progress. Two bitmaps are made
 * from drawables once, in the constructor. onDraw paints the outline bitmap over the lazily
 * computed rectangle. It then clips the canvas to a rectangle from the left edge to the progress
 * fraction of its width, and paints the filled bitmap inside it. setProgress stores the value and
 * asks for a redraw on the next animation frame.
 */
package com.lanrovo.videocore.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.lanrovo.jalvomex.R;

import drawing.WaveAnimationListener;
import drawing.WaveRectInitializer;

import lazy.LazyFactory;

import jvm.Intrinsics;

import lang.Lazy;

import graphics.BitmapUtils;

public final class VoiceoverWave extends View {

    public final Bitmap outlineBitmap;
    public final Bitmap filledBitmap;
    public final Paint clipPaint;
    public final Path wavePath;
    public final Lazy rectFLazy;
    /**
     * Percentage of the icon shown filled: 0 shows only the outline and 100 the whole filled icon.
     */
    public int progress;
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    public VoiceoverWave(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.rectFLazy = LazyFactory.create(new WaveRectInitializer(this));
        this.wavePath = new Path();
        Intrinsics.checkNotNullParameter(context, "context");
        this.clipPaint = new Paint();
        this.clipPaint.setColor(0);
        final ValueAnimator animator = ValueAnimator.ofFloat(new float[]{(float)0});
        Drawable outline = this.getResources().getDrawable(R.drawable.ic_sound_wave, (Resources.Theme)null);
        // A missing drawable leaves its bitmap null, and onDraw then throws, so both drawables
        // must resolve.
        this.outlineBitmap = outline != null ? BitmapUtils.toBitmap(outline, 0, 0, (Bitmap.Config)null, 7) : null;
        Drawable filled = this.getResources().getDrawable(R.drawable.ic_sound_wave_filled, (Resources.Theme)null);
        this.filledBitmap = filled != null ? BitmapUtils.toBitmap(filled, 0, 0, (Bitmap.Config)null, 7) : null;
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new WaveAnimationListener(this));
    }

    private final RectF getRectF() {
        return (RectF)this.rectFLazy.getValue();
    }

    public final int getProgress() {
        return this.progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Percent becomes a fraction of the width: progress 25 on a 400-pixel-wide canvas fills
        // the left 100 pixels.
        float fraction = (float)this.progress / (float)100;
        Bitmap bitmap = this.outlineBitmap;
        Intrinsics.checkNotNull(bitmap);
        canvas.drawBitmap(bitmap, null, this.getRectF(), null);
        this.wavePath.reset();
        this.wavePath.moveTo((float)0, (float)0);
        this.wavePath.lineTo((float)0, (float)canvas.getHeight());
        this.wavePath.lineTo((float)canvas.getWidth() * fraction, (float)canvas.getHeight());
        this.wavePath.lineTo((float)canvas.getWidth() * fraction, (float)0);
        this.wavePath.lineTo((float)0, (float)0);
        this.wavePath.close();
        canvas.drawPath(this.wavePath, this.clipPaint);
        // Clipping only after the outline is drawn limits just the filled bitmap, so the unfilled
        // part keeps showing the outline.
        canvas.clipPath(this.wavePath);
        bitmap = this.filledBitmap;
        Intrinsics.checkNotNull(bitmap);
        canvas.drawBitmap(bitmap, null, this.getRectF(), null);
    }

    public final void setProgress(int progress) {
        this.progress = progress;
        // postInvalidateOnAnimation may be called off the UI thread and defers the redraw to the
        // next frame.
        this.postInvalidateOnAnimation();
    }
}
