/*
 * Action that adds a template's project if its id is unknown.
 */
package app.project.state

import com.lanrovo.core.models.MyVideosData

data class SyncTemplateProject(val data: MyVideosData) : ProjectAction
