/*
 * Screen event for a project click; editScreenId is null when no edit screen is given.
 */
package app.screen.action

data class OnRedwoodProjectClick(val projectId: Long, val editScreenId: Long?) : ScreenEvent()
