/*
 * A screen event that asks for a preview of the given URL.
 */
package app.navigation.actions

data class OnOpenPreview(val url: String) : ScreenEvent()
