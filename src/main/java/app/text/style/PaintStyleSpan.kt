/*
 * Applies a Compose DrawStyle to Android text paint so that a span draws text filled or outlined.
 * Fill sets only the paint style, while Stroke copies width, miter, join and cap onto the paint.
 */
package app.text.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class PaintStyleSpan(private val style: DrawStyle) : CharacterStyle(), UpdateAppearance {
    /**
     * Called by the text layout with the paint for the text under the span; a null paint is
     * ignored.
     */
    override fun updateDrawState(tp: TextPaint?) {
        if (tp == null) return

        when (val drawStyle = style) {
            Fill -> {
                tp.style = Paint.Style.FILL
            }
            is Stroke -> {
                tp.apply {
                    this.style = Paint.Style.STROKE
                    strokeWidth = drawStyle.width
                    strokeMiter = drawStyle.miter
                    strokeJoin = when (drawStyle.join) {
                        StrokeJoin.Miter -> Paint.Join.MITER
                        StrokeJoin.Round -> Paint.Join.ROUND
                        StrokeJoin.Bevel -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }
                    strokeCap = when (drawStyle.cap) {
                        StrokeCap.Butt -> Paint.Cap.BUTT
                        StrokeCap.Round -> Paint.Cap.ROUND
                        StrokeCap.Square -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                    // Clears any path effect already on the paint; the Stroke's own pathEffect is
                    // not carried over.
                    pathEffect = null
                }
            }
        }
    }
}
