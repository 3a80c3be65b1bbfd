/*
 * UI effect carrying a message to show as an error.
 */
package actions

import text.UiText

internal data class ShowError(
    val message: UiText
) : UiEffect()
