/*
 * Pairs a timeline item's id with its content kind.
 */
package app.timeline2

import app.timeline.LayerContent

data class SelectedItemData(val timelineId: Int, val type: LayerContent)
