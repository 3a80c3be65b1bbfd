/*
 * Holds the pricing settings for video input: a required mode string plus optional fps,
 * safety-margin multiplier and tokens-per-input-second values. This class does no arithmetic with
 * them. Equality and hashing use all four values, and a null optional value hashes as 0.
 */
package ai.generation

class VideoInputPricing(
    val mode: String,
    val fps: Double?,
    val safetyMarginMultiplier: Double?,
    val tokensPerInputSecond: Double?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoInputPricing) return false

        if (mode != other.mode) return false
        if (fps != other.fps) return false
        if (safetyMarginMultiplier != other.safetyMarginMultiplier) return false
        if (tokensPerInputSecond != other.tokensPerInputSecond) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mode.hashCode()
        result = 31 * result + (fps?.hashCode() ?: 0)
        result = 31 * result + (safetyMarginMultiplier?.hashCode() ?: 0)
        result = 31 * result + (tokensPerInputSecond?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VideoInputPricing(mode=$mode, fps=$fps, safetyMarginMultiplier=$safetyMarginMultiplier, tokensPerInputSecond=$tokensPerInputSecond)"
    }
}
