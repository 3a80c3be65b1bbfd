package app.project.sync2

import app.timeline.ItemType
import app.timeline.TimedItem

/**
 * A main-track item (video, image or template); its kind is fixed when the item is constructed.
 */
interface TimelineItem : TimedItem {
    val type: ItemType
}
