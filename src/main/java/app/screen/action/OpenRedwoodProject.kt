/*
 * Global action with the same fields as OnRedwoodProjectClick; editScreenId may be null.
 */
package app.screen.action

data class OpenRedwoodProject(val projectId: Long, val editScreenId: Long?) : GlobalAction()
