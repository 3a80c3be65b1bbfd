/*
 * Editor event naming an area, template and optional project; toString labels it AddIcons.
 */
package app.videoeditor.model

import app.actions.EditorEvent

public data class AddIconsEvent(
    val areaId: Int,
    val templateId: Long,
    val projectId: Long?,
) : EditorEvent() {
    override fun toString(): String =
        "AddIcons(areaId=$areaId, templateId=$templateId, projectId=$projectId)"
}
