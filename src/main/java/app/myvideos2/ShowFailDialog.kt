/*
 * Action carrying the video, optional template and project load failure type.
 */
package app.myvideos2

import app.dialog.errors.ProjectLoadResult

data class ShowFailDialog(
    val videoId: Long,
    val templateId: Long?,
    val projectFailType: ProjectLoadResult
) : ProjectAction()
