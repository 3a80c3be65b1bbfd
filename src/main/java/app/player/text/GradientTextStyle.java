/*
 * Text span that paints characters with an alpha and with a shader taken from shaderState.
 * Implementing UpdateAppearance marks it as changing only how text looks, not its layout.
 */
package app.player.text;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import app.dispatch.DispatchingThunk;

import c4.i_2;

import o2.e_2;

import app.color.l0_2;

import app.coroutine2.c0_2;
import app.coroutine2.d1_2;
import app.coroutine2.p_2;

public final class GradientTextStyle extends CharacterStyle implements UpdateAppearance {

    public final l0_2 brush;
    public final float alpha;
    public final d1_2 sizeState;
    public final c0_2 shaderState;

    public GradientTextStyle(l0_2 brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
        // both packed floats are NaN
        sizeState = p_2.y(new e_2(9205357640488583168L));
        // The thunk receives this, so it can read brush, alpha and sizeState.
        shaderState = p_2.r(new DispatchingThunk(28, this));
    }

    @Override
    public final void updateDrawState(final TextPaint paint) {
        // Alpha is applied first, then the shader is read from shaderState on every draw.
        i_2.c(paint, alpha);
        paint.setShader((Shader)shaderState.getValue());
    }
}
