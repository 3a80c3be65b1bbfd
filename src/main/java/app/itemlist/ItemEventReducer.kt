/*
 * Transforms one history item in response to an item action, as a UnaryOperator. The mode value
 * picks the branch, and each branch casts the action to the one type it expects. Mode 0 reads an
 * Update and fills in the matching image of the item. Any other mode reads a DeleteItem and
 * removes its image path from the item's reference images. Each branch returns a copy or the same
 * instance, so the input item is never modified.
 */
package app.itemlist

import ai.generation.ItemStatus
import ai.generation.TextToImageHistoryImage
import ai.generation.TextToImageHistoryItem
import java.util.function.UnaryOperator

// Mode 0 applies a socket update to the item; any other mode drops the deleted item's image from the references.
class ItemEventReducer(val action: ItemAction, val mode: Int) :
    UnaryOperator<TextToImageHistoryItem> {

    /**
     * Mode 0 needs the action to be an Update and every other mode needs a DeleteItem; a
     * mismatched pair fails at the cast with a ClassCastException.
     */
    override fun apply(item: TextToImageHistoryItem): TextToImageHistoryItem {
        return when (mode) {
            0 -> {
                val socketEvent = (action as Update).socketEvent
                val history = item.images
                // A null or empty image list cannot contain the event's id, so the item comes back
                // untouched.
                if (history.isNullOrEmpty()) {
                    item
                } else {
                    // The scan only decides whether any image matches; the fold below then
                    // rebuilds the whole list, so every image with that id is replaced, not just
                    // the first.
                    for (state in history) {
                        val id = socketEvent.id
                        if (id == state.id) {
                            // Width and height take the event's values only when they are
                            // non-null. For example, an event with width 1024 and a null height
                            // keeps the item's existing height.
                            return item.copy(
                                width = socketEvent.width ?: item.width,
                                height = socketEvent.height ?: item.height,
                                aspectRatio = item.aspectRatio,
                                images = history.fold(
                                    ArrayList<TextToImageHistoryImage>(history.size)
                                ) { acc, value ->
                                    if (id == value.id) {
                                        // A matching image gets the event's file path and is
                                        // marked SUCCESS. For ids [1, 2] and event id 2, the
                                        // result is [image 1 unchanged, image 2 with the new
                                        // path].
                                        acc += value.copy(
                                            filePath = socketEvent.filePath,
                                            status = ItemStatus.SUCCESS
                                        )
                                    } else {
                                        acc += value
                                    }
                                    acc
                                }
                            )
                        }
                    }
                    // No image carries the event's id, so the event does not concern this item.
                    item
                }
            }

            else -> {
                val deletableItem = (action as DeleteItem).deletableItem
                // Only paths equal to the first image path of the deleted item are removed. A null
                // refImages list stays null.
                item.copy(
                    refImages = item.refImages?.filter { filePath ->
                        filePath != deletableItem.images?.firstOrNull()?.filePath
                    }
                )
            }
        }
    }
}
