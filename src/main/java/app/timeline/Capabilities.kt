/*
 * Holds four support levels for a media capability with value semantics: instances are equal only
 * when all four levels match, and the hash and text form use the same fields. Each level defaults
 * to its most limited value, except the decoder, which defaults to Primary.
 */
package app.timeline

class Capabilities(
    val formatSupport: FormatSupport = FormatSupport.UnsupportedType,
    val decoderSupport: DecoderSupport = DecoderSupport.Primary,
    val adaptiveSupport: AdaptiveSupport = AdaptiveSupport.NotSupported,
    val hardwareAccelerationSupport: HardwareAccelerationSupport = HardwareAccelerationSupport.NotSupported
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Capabilities) return false

        if (formatSupport != other.formatSupport) return false
        if (decoderSupport != other.decoderSupport) return false
        if (adaptiveSupport != other.adaptiveSupport) return false
        if (hardwareAccelerationSupport != other.hardwareAccelerationSupport) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, using the usual 31 multiplier, so equal
     * instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = formatSupport.hashCode()
        result = 31 * result + decoderSupport.hashCode()
        result = 31 * result + adaptiveSupport.hashCode()
        result = 31 * result + hardwareAccelerationSupport.hashCode()
        return result
    }

    override fun toString(): String {
        return "Capabilities(" +
            "formatSupport=$formatSupport, " +
            "decoderSupport=$decoderSupport, " +
            "adaptiveSupport=$adaptiveSupport, " +
            "hardwareAccelerationSupport=$hardwareAccelerationSupport)"
    }
}
