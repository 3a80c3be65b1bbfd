/*
 * Editor event pairing a nullable icon string with an area id.
 */
package app.videoeditor.model

import app.actions.EditorEvent

public data class FinishAddIconsEvent(
    val icon: String?,
    val areaId: Int,
) : EditorEvent() {
    override fun toString(): String =
        "FinishAddIcons(icon=$icon, areaId=$areaId)"
}
