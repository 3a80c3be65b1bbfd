/*
 * Carries one frame's render settings: timeline ids, optional position, adjustments, effect,
 * alpha, mask, transform matrix, scale and rotation.
 */
package app.timeline

class VideoFrame(
    val timelineId: Int,
    val position: Position?,
    val startTimelineId: Int,
    val endTimelineId: Int,
    val frameAdjustments: FrameAdjustments,
    val effect: Effect?,
    val alpha: Float,
    val mask: ScaleOffset?,
    val transformMatrix: FloatArray?,
    val scale: Float,
    val rotation: Float
)
