/*
 * A side effect that carries UI text to show as an error message.
 */
package app.editor.references

import uitext.UiText

data class ShowError(val message: UiText) : SideEffect()
