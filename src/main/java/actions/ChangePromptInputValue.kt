package actions

import androidx.compose.ui.text.input.TextFieldValue
import kotlin.Pair

internal data class ChangePromptInputValue(val value: TextFieldValue) : ReducerAction() {
    override fun reduce(previousState: GeneratorState): Pair<GeneratorState, UiEffect?> {
        // Keeps the whole TextFieldValue, so cursor and selection are stored too.
        val newState = previousState.copy(
            prompt = value
        )
        return Pair(newState, null)
    }
}
