/*
 * Builds two packed offsets that share the x held in colorHolder, one at y 0 and one at the height
 * from the low 32 bits of scope.g(). It passes them with color and scope.l0(width) to r2.d_2.y.
 */
package app.ui.draw

import kotlin.jvm.internal.Ref

class ScaledCanvasDraw(
    val width: Float,
    val colorHolder: Ref.FloatRef,
    val color: Long,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val scope = value as r2.d_2
        val strokeWidth = scope.l0(width)
        val holder = colorHolder
        val startX = holder.element.toRawBits().toLong()
        // Offsets are packed with x in the high and y in the low 32 bits.
        val start = (0.0f.toRawBits().toLong() and 0xffffffffL) or (startX shl 32)
        val endX = holder.element
        val height = Float.fromBits((scope.g() and 0xffffffffL).toInt())
        val end = (endX.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        r2.d_2.y(scope, color, start, end, strokeWidth, 0, 496)
        return Unit
    }
}
