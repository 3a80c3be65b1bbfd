/*
 * Editor event carrying a nullable untyped list, an area id and a stock flag.
 */
package app.videoeditor.model

import app.actions.EditorEvent

public data class FinishMediaLibVideoClickEvent(
    val libDataArray: List<*>?,
    val areaId: Int,
    val isFromStock: Boolean,
) : EditorEvent() {
    override fun toString(): String =
        "FinishMediaLibVideoClick(libDataArray=$libDataArray, areaId=$areaId, isFromStock=$isFromStock)"
}
