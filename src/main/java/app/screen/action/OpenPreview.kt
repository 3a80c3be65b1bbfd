/*
 * Global action to open a preview, with the same url field as OnOpenPreview.
 */
package app.screen.action

data class OpenPreview(val url: String) : GlobalAction()
