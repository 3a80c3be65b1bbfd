/*
 * A global event with the same project id and optional edit-screen id fields as
 * OnRedwoodProjectClick.
 */
package app.navigation.actions

data class OpenRedwoodProject(val projectId: Long, val editScreenId: Long?) : GlobalEvent()
