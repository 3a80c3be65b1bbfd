/*
 * Paints a saturation and brightness square for one hue: a vertical white-to-black gradient is
 * multiplied with a horizontal white-to-hue gradient, and the product fills the measured bounds.
 * The hsv array is the shared state: setHue writes its hue slot and invalidates to redraw, and
 * getColor returns that same array rather than a copy.
 */
package com.lanrovo.videocore.views.colorpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import ph.Intrinsics;

public final class ColorPickerSquare extends View {

    /**
     * Hue, saturation and value. It starts at hue 1 with full saturation and value, and only the
     * hue slot is written in this class.
     */
    public final float[] hsv = new float[]{1f, 1f, 1f};
    public Paint paint;
    public Shader shader;

    public ColorPickerSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final float[] getColor() {
        return hsv;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.e(canvas, "canvas");
        super.onDraw(canvas);
        // The paint and the vertical shader are built once, so the gradient keeps the height
        // measured at the first draw.
        if (paint == null) {
            paint = new Paint();
            // Vertical white-to-black gradient, created on the first draw only
            shader = new LinearGradient(
                    0f, 0f, 0f, getMeasuredHeight(),
                    0xffffffff, 0xff000000, Shader.TileMode.CLAMP
            );
        }
        final int rgb = Color.HSVToColor(hsv);
        Shader shader_hor = new LinearGradient(
                0f, 0f, getMeasuredWidth(), 0,
                0xffffffff, rgb, Shader.TileMode.CLAMP
        );
        // Multiply the vertical gradient with the white-to-hue horizontal one
        ComposeShader shader_hor_vert = new ComposeShader(shader, shader_hor, PorterDuff.Mode.MULTIPLY);
        paint.setShader(shader_hor_vert);
        canvas.drawRect(0f, 0f, getMeasuredWidth(), getMeasuredHeight(), paint);
    }

    public final void setHue(float degrees) {
        hsv[0] = degrees;
        invalidate();
    }
}
