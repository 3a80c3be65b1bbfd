/*
 * A navigation event asking to open a preview of the given URL.
 */
package app.actions2

data class OpenPreview(val url: String): NavigationEvent()
