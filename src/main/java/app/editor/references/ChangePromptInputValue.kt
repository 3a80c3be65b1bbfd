/*
 * Stores the prompt field's text and selection exactly as given, with no side effect.
 */
package app.editor.references

import androidx.compose.ui.text.input.TextFieldValue

data class ChangePromptInputValue(val value: TextFieldValue) : EditAction() {
    override fun reduce(previousState: EditState): Pair<EditState, Effects?> {
        val newState = previousState.copy(inputPromptValue = value)
        return Pair(newState, null)
    }
}
