/*
 * A screen event for a project click, where editScreenId may be null.
 */
package app.navigation.actions

data class OnRedwoodProjectClick(val projectId: Long, val editScreenId: Long?) : ScreenEvent()
