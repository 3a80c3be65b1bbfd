package app.audio.trimmer2

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * Offset block: x is the position that [timeToX] gives for [timeMs], y is [offsetY].
 */
class OffsetMapper(
    @JvmField val timeToX: Function1<*, *>,
    @JvmField val timeMs: Long,
    @JvmField val offsetY: Int,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        o as Density
        val time: Long = timeMs
        val x = (((timeToX as Function1<Any?, Any?>).invoke(time) as Number).toFloat()).roundToInt()
        // The rounded x goes in the high 32 bits and offsetY in the low 32; the mask keeps a
        // negative offsetY out of x.
        val packed = (x.toLong() shl 32) or (offsetY.toLong() and 0xffffffffL)
        return IntOffset(packed)
    }
}
