package app.ui.compose2

import app.runtime.ColorPickerState
import geometry.PunchMask
import layout.TrackData

/**
 * A value whose type does not match kind throws ClassCastException.
 */
internal class IntValueSetter(val target: ColorPickerState, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (this.kind) {
            in 0..0 -> {
                // Integer case - direct cast and assign
                this.target.setIntValue(value as Int)
            }

            in 1..1 -> {
                // PunchMask case - lower 32 bits of the packed value
                val punchValue = value as PunchMask
                // For 0x0000000500000007 this gives 7.
                val truncated = (punchValue.value and 0xFFFFFFFF).toInt()
                this.target.setIntValue(truncated)
            }

            in 2..4 -> {
                // PunchMask upper half - right-shift to take upper 32 bits
                val punchValue = value as PunchMask
                // toInt keeps the shifted high word with its sign: 0xFFFFFFFF00000000 gives -1,
                // 0x0000000500000007 gives 5.
                val upperHalf = (punchValue.value shr 32).toInt()
                this.target.setIntValue(upperHalf)
            }

            else -> {
                // TrackData case - upper 32 bits of the packed value
                val trackValue = value as TrackData
                val packed = trackValue.packedValue()
                val upperBits = (packed shr 32).toInt()
                this.target.setIntValue(upperBits)
            }
        }
    }
}
