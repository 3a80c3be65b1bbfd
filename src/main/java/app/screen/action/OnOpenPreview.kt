/*
 * Screen event asking for a preview of the given url.
 */
package app.screen.action

data class OnOpenPreview(val url: String) : ScreenEvent()
