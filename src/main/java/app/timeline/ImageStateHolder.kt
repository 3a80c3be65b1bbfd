package app.timeline

/**
 * An item with colour adjustments and a LUT filter.
 */
interface ImageStateHolder {
	fun copyFrom(adjustment: Adjustment) {
		adjustments.exposure = adjustment.exposure
		adjustments.contrast = adjustment.contrast
		adjustments.brightness = adjustment.brightness
		adjustments.saturation = adjustment.saturation
		adjustments.hue = adjustment.hue
		adjustments.vibrance = adjustment.vibrance
	}

	val adjustments: Adjustment

	var lutData: LutData?

	val id: Int
}
