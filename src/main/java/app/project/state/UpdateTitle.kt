package app.project.state

import app.myvideos2.ProjectAction

/**
 * The title is copied as given, null included.
 */
data class UpdateTitle(val projectId: Long, val title: String?): ProjectAction
