/*
 * Bundles a new ItemState for a timeline item under a template project; the screen, queue and file
 * may each be null.
 */
package app.timeline

import app.template.TemplateType
import java.io.File

data class TemplateStateUpdate internal constructor(
    val timelineId: Int,
    val templateProjectId: Long,
    val templateScreenId: Long?,
    val screenQueueId: Long?,
    val newState: ItemState,
    val type: TemplateType,
    val file: File?
)
