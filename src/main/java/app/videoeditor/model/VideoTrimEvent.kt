/*
 * Editor event with area, template and optional project ids, like CropImageEvent.
 */
package app.videoeditor.model

import app.actions.EditorEvent

public data class VideoTrimEvent(
    val areaId: Int,
    val templateId: Long,
    val projectId: Long?,
) : EditorEvent()
