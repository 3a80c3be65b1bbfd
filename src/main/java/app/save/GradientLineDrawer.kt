/*
 * Draws one straight line of the given color along an edge, chosen by mode: 0 along the bottom, 1
 * along the top, and any other value down the left side. Each branch passes lineWidth through
 * drawContext.j0 to get the stroke width. It packs the start and end points into Longs and hands
 * them to d_2.y with that stroke width. Every line sits half a stroke in from its edge, and the
 * far end comes from one half of drawContext.f().
 */
package app.save

import ai0.c_2
import lh0.e0_2
import r2.d_2

class GradientLineDrawer(
    private val lineWidth: Float,
    private val mode: Int,
    private val color: Long
) : c_2 {

    override fun invoke(p1: Any?): Any? {
        // offsets are packed as x in the high 32 bits and y in the low 32 bits
        if (mode == 0) { // bottom line
            val drawContext = p1 as d_2
            // The high 32 bits of f() are read back as the float width2, and the low 32 bits as
            // height2.
            val width = drawContext.f() shr 32
            val width2 = java.lang.Float.intBitsToFloat(width.toInt())
            val height = drawContext.f() and 4294967295L
            val height2 = java.lang.Float.intBitsToFloat(height.toInt())

            // y moves up from height2 by half the offset; with height2 = 100 and a stroke of 4,
            // the line runs at y = 98.
            fun y(offset: Float): Float {
                return height2 - offset / 2
            }

            val strokeWidth = drawContext.j0(lineWidth)

            val start = (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(y(strokeWidth)).toLong() and 0xffffffffL)
            val end = (java.lang.Float.floatToRawIntBits(width2).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(y(strokeWidth)).toLong() and 0xffffffffL)

            d_2.y(drawContext, color, start, end, strokeWidth, 0, 496)
        } else if (mode == 1) { // top line
            val drawContext = p1 as d_2
            val height = drawContext.j0(lineWidth)
            val width = drawContext.j0(lineWidth)

            // Mode 1 uses y = stroke / 2 at both ends, so a stroke of 4 lies on y = 2 from x = 0
            // to x = width2.
            val start = (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(width / 2).toLong() and 0xffffffffL)

            val width1 = drawContext.f() shr 32
            val width2 = java.lang.Float.intBitsToFloat(width1.toInt())

            val height1 = drawContext.j0(lineWidth)

            val end = (java.lang.Float.floatToRawIntBits(width2).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(height1 / 2).toLong() and 0xffffffffL)

            d_2.y(drawContext, color, start, end, height, 0, 496)
        } else { // left line
            val drawContext = p1 as d_2
            val width = drawContext.j0(lineWidth)

            val height = drawContext.j0(lineWidth)

            // The left line keeps x = stroke / 2 and runs from y = 0 down to height4, the low-half
            // float of f().
            val start = (java.lang.Float.floatToRawIntBits(height / 2).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xffffffffL)

            val width2 = drawContext.j0(lineWidth)
            val height3 = drawContext.f() and 4294967295L
            val height4 = java.lang.Float.intBitsToFloat(height3.toInt())

            val end = (java.lang.Float.floatToRawIntBits(width2 / 2).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(height4).toLong() and 0xffffffffL)

            d_2.y(drawContext, color, start, end, width, 0, 496)
        }

        return e0_2.a
    }
}
