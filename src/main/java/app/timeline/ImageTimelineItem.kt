/*
 * Describes a still image clip on the timeline, with its bitmap, thumbnail, placement, colour
 * adjustments and optional LUT. Its start and end properties read and write startUs and endUs, and
 * its type is always Image.
 */
package app.timeline

import android.graphics.Bitmap
import android.net.Uri
import app.project.sync2.TimelineItem

data class ImageTimelineItem(
    var bitmap: Bitmap,
    var thumbnail: Bitmap,
    var state: ImageState = ImageState.IDLE,
    var uri: Uri,
    var startUs: Long,
    var endUs: Long,
    override val id: Int,
    override var width: Int,
    override var height: Int,
    val isRemovable: Boolean = false,
    val zIndex: Int = 0,
    override val adjustments: ImageAdjustments = ImageAdjustments(),
    override val position: Position = Position(),
    override var lutData: LutData? = null,
    override var aiContext: AiContext? = null,
) : ImageStateHolder, RecorderHost, QuadSurface, TimelineItem, Clip {
    /**
     * This changes the adjustments object in place, so any shallow copy made with copy() sees the
     * change too.
     */
    override fun setAdjustment(adjustment: Adjustment) = adjustments.set(adjustment)

    override val type: TimelineItemType = TimelineItemType.Image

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

    override val layerIndex: Int get() = zIndex

    /**
     * The position, adjustments and LUT are copied so edits to the clone stay separate, but the
     * bitmap, thumbnail, uri and aiContext are still shared.
     */
    public override fun clone(): ImageTimelineItem {
        return copy(
            position = position.copy(),
            adjustments = adjustments.copy(),
            lutData = lutData?.copy()
        )
    }

    override fun compareTo(other: TimedItem): Int = compareByStart(other)
}
