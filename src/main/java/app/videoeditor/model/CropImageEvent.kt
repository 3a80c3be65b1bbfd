/*
 * Editor event with area, template and optional project ids, using the default toString.
 */
package app.videoeditor.model

import app.actions.EditorEvent

public data class CropImageEvent(
    val areaId: Int,
    val templateId: Long,
    val projectId: Long?,
) : EditorEvent()
