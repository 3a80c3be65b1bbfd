package app.audio.trimmer2

import androidx.compose.ui.unit.Density

/**
 * Offset block: x is the position that [timeToX] gives for [timeMs], y is [offsetY].
 */
class OffsetMapper(
    @JvmField val timeToX: ai0.c_2<*, *>,
    @JvmField val timeMs: Long,
    @JvmField val offsetY: Int,
) : ai0.c_2<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        o as Density
        val time: Long = timeMs
        val x = ci0.a_2.y(((timeToX as ai0.c_2<Any?, Any?>).invoke(time) as Number).toFloat())
        // The rounded x goes in the high 32 bits and offsetY in the low 32; the mask keeps a
        // negative offsetY out of x.
        val packed = (x.toLong() shl 32) or (offsetY.toLong() and 0xffffffffL)
        return h4.j_2(packed)
    }
}
