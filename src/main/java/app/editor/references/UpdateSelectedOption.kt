/*
 * Stores the chosen generation option in the editor state and emits no side effect.
 */
package app.editor.references

import ai.generation.QuaveRioOptions

data class UpdateSelectedOption(
    val selectedOption: QuaveRioOptions
) : EditAction() {
    override fun reduce(previousState: EditState): Pair<EditState, SideEffect?> {
        return Pair(
            previousState.copy(selectedOption = selectedOption),
            null
        )
    }
}
