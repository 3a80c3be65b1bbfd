package render.brush

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape


/**
 * Equality and hash use only brush and alpha.
 */
class BrushStyle(val brush: Shape, val alpha: Float) : f4.o_2 {
    override fun a(): Float = alpha

    // A brush style has no solid color.
    override fun b(): Long = Color.Unspecified.value.toLong()

    override fun c(): p2.o_2 = brush

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BrushStyle) {
            return false
        }
        if (brush != other.brush) {
            return false
        }
        // compareTo treats NaN as equal to NaN and 0.0f as unequal to -0.0f, matching
        // Float.hashCode below.
        return alpha.compareTo(other.alpha) == 0
    }

    override fun hashCode(): Int {
        // Combines hashes as brush * 31 + alpha.
        val result = brush.hashCode() * 31
        return alpha.hashCode() + result
    }

    override fun toString(): String = "BrushStyle(value=$brush, alpha=$alpha)"
}
