package app.timeline

/**
 * The colour adjustments of an item, as the project file stores them. The defaults change nothing:
 * exposure, brightness, hue and vibrance 0, contrast and saturation 1.
 */
data class Adjustment(
    var exposure: Float = 0f,
    var contrast: Float = 1f,
    var brightness: Float = 0f,
    var saturation: Float = 1f,
    var hue: Float = 0f,
    var vibrance: Float = 0f,
) {
    fun clone(): Adjustment = copy()

    /** Takes [other]'s values (an item's adjustments are kept, their values set). */
    fun set(other: Adjustment) {
        exposure = other.exposure
        contrast = other.contrast
        brightness = other.brightness
        saturation = other.saturation
        hue = other.hue
        vibrance = other.vibrance
    }

    companion object {
        fun copy(adjustment: Adjustment): Adjustment = adjustment.copy()
    }
}

typealias ImageAdjustments = Adjustment

typealias Adjustments = Adjustment
