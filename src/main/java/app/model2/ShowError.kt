/*
 * Effect carrying the error text that GenerateImageError's reducer emits.
 */
package app.model2

import app.common.text.UiText

data class ShowError(val _message: UiText) : RedwoodState()
