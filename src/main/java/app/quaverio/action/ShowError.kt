/*
 * UI effect that shows an error message to the user.
 */
package app.quaverio.action

internal data class ShowError(val message: String) : UiEffect()
