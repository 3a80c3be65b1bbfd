/*
 * Pairs a timeline item's id with its flag type.
 */
package app.timeline.layer

import app.timeline.FlagType

data class SelectedItemData(val timelineId: Int,val type: FlagType)
