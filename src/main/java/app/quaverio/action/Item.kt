package app.quaverio.action

import ai.generation.QuaveRioItemModel

/**
 * An item with its timeline item ID and data.
 *
 * @property timelineItemId The ID of the timeline item.
 * @property data The data associated with the item, or null if not available.
 * @property isConcurrentLimitExceeded Indicates whether the concurrent generation limit is exceeded.
 */
data class Item(
  val timelineItemId: Int?,
  val data: QuaveRioItemModel?,
  val isConcurrentLimitExceeded: Boolean
)
