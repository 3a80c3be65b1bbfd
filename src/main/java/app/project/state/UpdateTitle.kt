/*
 * Action that sets or clears a project's title, looked up by id.
 */
package app.project.state

data class UpdateTitle(val projectId: Long, val title: String?): ProjectAction
