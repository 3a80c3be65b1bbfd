/*
 * Effect asking the screen to show the given error text.
 */
package app.tordevan

import uitext.UiText

data class ShowError(val message: UiText) : MediaSelectionBase()
