/*
 * Reducer step that replaces the prompt with the given text field value, including its selection,
 * and emits no UI effect.
 */
package actions

import androidx.compose.ui.text.input.TextFieldValue
import store.Pair2

internal data class ChangePromptInputValue(val value: TextFieldValue) : ReducerAction() {
    override fun reduce(previousState: GeneratorState): Pair2<GeneratorState, UiEffect?> {
        val newState = previousState.copy(
            prompt = value
        )
        return Pair2(newState, null)
    }
}
