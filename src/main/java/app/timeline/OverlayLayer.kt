/*
 * Carries an overlay's adjustments, colour data, position, stacking order, opacity and scale for
 * rendering.
 */
package app.timeline

class OverlayLayer(
    val frameAdjustments: Adjustment,
    val lutData: LutData?,
    val position: Position,
    override val zIndex: Int,
    val values: FloatArray?,
    val opacity: Float,
    val scale: Float
) : RenderLayer
