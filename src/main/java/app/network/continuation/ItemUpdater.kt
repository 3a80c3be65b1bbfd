/*
 * Rewrites one history item at a time for the store's replaceAll calls, choosing its behaviour
 * from the integer kind set by the caller. For a socket update it scans the item's images for the
 * event's image id and, on the first match, returns a copy with that image marked successful and
 * the item's file path and size taken from the event. For a deletion it filters the item's
 * reference images against the deleted item's first image path. Each branch casts the source
 * event, so the event's type must agree with kind.
 */
package app.network.continuation

import aimodel.HistoryImage2
import app.ai.HistoryItem2
import app.ai.ItemStatus
import java.util.function.UnaryOperator

/**
 * Kind 0 applies a socket update to the matching image of an item,
 * any other kind drops the deleted item's first image from the reference images.
 */
class ItemUpdater(
    val source: StoreEvent,
    val kind: Int,
) : UnaryOperator<HistoryItem2> {

    override fun apply(old: HistoryItem2): HistoryItem2 {
        when (kind) {

            0 -> {
                // This cast throws ClassCastException if kind 0 is paired with anything but an
                // UpdateEvent.
                val socketEvent = (source as UpdateEvent).socketEvent
                val status = old.images
                if (status != null) {
                    if (status.isNotEmpty()) {
                        val iterator: Iterator<HistoryImage2> = status.iterator()
                        while (iterator.hasNext()) {
                            val id = iterator.next().id
                            val socketImageId = socketEvent.imageId
                            // A null socket image id never matches, so the item comes back
                            // unchanged.
                            if (socketImageId != null) {
                                if (id == socketImageId) {
                                    // Maps the whole list rather than only the found element, so
                                    // every image with that id gets the event's file path and
                                    // SUCCESS status while keeping its own thumbnail.
                                    val mappedImages: List<HistoryImage2> =
                                        status.map { image ->
                                            socketEvent.imageId
                                                ?.takeIf { id -> image.id == id }
                                                ?.let {
                                                    HistoryImage2(
                                                        filePath = socketEvent.filePath,
                                                        id = image.id,
                                                        thumbnailPath = image.thumbnailPath,
                                                        status = ItemStatus.SUCCESS,
                                                    )
                                                } ?: image
                                        }
                                    // Height and width fall back to the old values when the event
                                    // lacks them, but filePath is always taken from the event.
                                    return old.copy(
                                        images = mappedImages,
                                        height = socketEvent.height ?: old.height,
                                        width = socketEvent.width ?: old.width,
                                        filePath = socketEvent.filePath,
                                    )
                                }
                            }
                        }
                    }
                }
                return old
            }

            else -> {
                // This cast throws ClassCastException if any kind other than 0 is paired with an
                // UpdateEvent.
                val deleteEvent = source as DeleteItem
                return old.copy(
                    refImages = old.refImages?.filter { item ->
                        val images = deleteEvent.deletableItem.images
                        // If the deleted item has no images, this is null, so only null entries
                        // are removed and every other reference is kept.
                        val firstOrNull = images?.firstOrNull()?.filePath
                        item != firstOrNull
                    },
                )
            }
        }
    }
}
