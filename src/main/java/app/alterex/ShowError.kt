/*
 * An error event carrying the UI text to display.
 */
package app.alterex

import uitext.UiText

data class ShowError(
    val message: UiText,
)
