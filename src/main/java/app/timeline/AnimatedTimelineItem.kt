/*
 * Describes an animated image placed as a layer on the timeline. Its start and end properties read
 * and write the startUs and endUs fields, and it is ordered by start through compareByStart.
 * Cloning copies the position and rebuilds the motion from copied in, out and loop types.
 */
package app.timeline

import android.graphics.Bitmap

data class AnimatedTimelineItem(
    val imageInfo: ImageResult,
    val animatedType: AnimatedType,
    val url: String,
    var thumbnail: Bitmap?,
    var startUs: Long,
    var endUs: Long,
    override val id: Int,
    override val position: Position,
    val zIndex: Int,
    override var opacity: Float,
    override var lutData: LutData?,
    override val adjustments: ImageAdjustments,
    val motion: OverlayMotion,
) : Layer, ImageStateHolder {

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

    override val dimensions: OverlayMotion get() = motion

    override val layerIndex: Int get() = zIndex

    /**
     * These are declared in the body rather than the constructor, so copy() and clone() reset them
     * to the image's size and equals ignores them.
     */
    override var width: Int = imageInfo.width
    override var height: Int = imageInfo.height

    public override fun clone(): AnimatedTimelineItem {
        return copy(
            position = position.copy(),
            motion = OverlayMotion(
                motion.inMotionType.copy(),
                motion.outMotionType.copy(),
                motion.loopMotionType.copy(),
            )
        )
    }

    /**
     * A shallow copy: the result shares its position, motion and adjustments objects with this
     * item.
     */
    override fun withLayerIndex(zIndex: Int): Layer {
        return copy(zIndex = zIndex)
    }

    override fun compareTo(other: TimedItem): Int {
        return compareByStart(other)
    }

}
