package app.timeline

/**
 * How a layer is drawn at one moment of its motion: opacity, scale, rotation in degrees and an
 * offset in clip-space units. The defaults (1, 1, 0, 0, 0) leave the layer as it is.
 */
data class TransformParams(
	val alpha: Float = 1.0f,
	val scaleX: Float = 1.0f,
	val rotation: Float = 0.0f,
	val offsetX: Float = 0.0f,
	val offsetY: Float = 0.0f,
)
