/*
 * Effect asking the screen to display the given UI text as an error.
 */
package app.texttoimage3

import app.text.UiText

data class ShowError(val _message: UiText) : Effect()
