/*
 * Pairs an l0_2 brush with an alpha and exposes them through the f4.o_2 accessors, with equality
 * and hashing over both values.
 */
package render.brush

import app.color.l0_2

class BrushStyle(val brush: l0_2, val alpha: Float) : f4.o_2 {
    override fun a(): Float = alpha

    // A brush style has no solid color.
    override fun b(): Long = p2.s_2.h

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
        // compareTo treats a NaN alpha as equal to NaN and 0.0 as unequal to -0.0, consistent with
        // Float.hashCode.
        return alpha.compareTo(other.alpha) == 0
    }

    override fun hashCode(): Int {
        val result = brush.hashCode() * 31
        return alpha.hashCode() + result
    }

    override fun toString(): String = "BrushStyle(value=$brush, alpha=$alpha)"
}
