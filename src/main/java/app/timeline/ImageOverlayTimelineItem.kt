/*
 * Describes an image overlay on the timeline: its source URI or bitmap, its time span in
 * microseconds, placement, stacking order, colour data, adjustments, opacity and motion. Interface
 * members such as start, end, layerIndex and dimensions forward to these fields, so writing start
 * or end changes startUs or endUs. clone calls copy on the position, colour data, adjustments,
 * motion and each motion type, while the bitmaps, URI and text pass through as the same
 * references.
 */
package app.timeline

import android.graphics.Bitmap
import android.net.Uri

data class ImageOverlayTimelineItem(
    var uri: Uri?,
    val text: String? = null,
    var bitmap: Bitmap?,
    var thumbnail: Bitmap?,
    var startUs: Long,
    var endUs: Long,
    override val id: Int,
    override var width: Int,
    override var height: Int,
    override val position: Position,
    val zIndex: Int,
    override var lutData: LutData?,
    override val adjustments: Adjustment = Adjustment(),
    override var opacity: Float,
    val motion: OverlayMotion
) : Layer, ImageStateHolder {
    /**
     * adjustments is a val, so new values go through set on the held object instead of replacing
     * it.
     */
    fun setAdjustment(adjustment: Adjustment) = adjustments.set(adjustment)

    override var start: Long
        get() = startUs
        set(value) {
            startUs = value
        }

    override var end: Long
        get() = endUs
        set(value) {
            endUs = value
        }

    var loader: LutData?
        get() = lutData
        set(value) {
            lutData = value
        }

    val state: Adjustment
        get() = adjustments

    override val layerIndex: Int get() = zIndex

    override val dimensions: OverlayMotion get() = motion

    fun setScale(value: Float) {
        position.scale = value
    }

    fun setRotation(value: Int) {
        // Rotation arrives as a whole number and is stored as a float, so 45 becomes 45.0.
        position.rotation = value.toFloat()
    }

    fun setOpacity(value: Int) {
        // The integer is stored unscaled, so 80 gives an opacity of 80.0.
        opacity = value.toFloat()
    }

    override fun compareTo(other: TimedItem): Int = compareByStart(other)

    public override fun clone(): ImageOverlayTimelineItem = copy(
        position = position.copy(),
        lutData = lutData?.copy(),
        adjustments = adjustments.copy(),
        motion = motion.copy(
            inMotionType = motion.inMotionType.copy(),
            outMotionType = motion.outMotionType.copy(),
            loopMotionType = motion.loopMotionType.copy()
        )
    )

    /**
     * Unlike clone, this copy shares position, adjustments, colour data and motion with the
     * original; only zIndex differs.
     */
    override fun withLayerIndex(index: Int): Layer = copy(zIndex = index)
}
