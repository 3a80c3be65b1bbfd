/*
 * UiEffect value pairing an integer title with a URL; data-class equality compares both.
 */
package app.effects

data class OpenUrl(
    val title: Int,
    val url: String,
) : UiEffect()
