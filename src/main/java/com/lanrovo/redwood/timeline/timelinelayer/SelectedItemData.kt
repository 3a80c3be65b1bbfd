package com.lanrovo.redwood.timeline.timelinelayer

import app.timeline.LayerContent

/** The selected layer item: its id, and its content, which names the row it sits on. */
data class SelectedItemData(val itemId: Int, val type: LayerContent) {
    /** The row of the item (LayerLayout.getLayerFor takes the content). */
    val layerId: LayerContent get() = type
}
