/*
 * Tells the renderer how to draw one video layer: which decoder to use, the frame's adjustments,
 * an optional LUT, its position, a transform matrix and an x, y offset.
 */
package app.timeline

class VideoInstruction(
    override val timelineId: Int,
    val decoderId: Int?,
    val frameAdjustments: ImageAdjustments,
    val loader: LutData?,
    val position: Position,
    val transform: FloatArray,
    val x: Float,
    val y: Float
) : Layer2 {
    var isEnabled: Boolean = false

    /**
     * Only the ids are printed, which keeps log lines short.
     */
    override fun toString(): String {
        return "VideoInstruction(timelineId=$timelineId, decoderId=$decoderId)"
    }
}
