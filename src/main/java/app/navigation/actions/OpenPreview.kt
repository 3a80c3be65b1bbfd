/*
 * A global event that carries the URL of the preview to open.
 */
package app.navigation.actions

data class OpenPreview(val url: String) : GlobalEvent()
