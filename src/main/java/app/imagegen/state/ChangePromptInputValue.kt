/*
 * Reducer action that puts the given TextFieldValue in place of the prompt input and emits no
 * effect.
 */
package app.imagegen.state

import androidx.compose.ui.text.input.TextFieldValue

data class ChangePromptInputValue(
    val value: TextFieldValue,
) : ReducerAction() {
    override fun reduce(previousState: TextToImageGeneratorState): Pair<TextToImageGeneratorState, GenerateEffect?> {
        return Pair(
            previousState.copy(
                inputPromptValue = value,
            ), null
        )
    }
}
