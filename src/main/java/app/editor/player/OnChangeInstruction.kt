/*
 * Replaces only the selected tone's instructions text, keeping its other fields and emitting no
 * effect.
 */
package app.editor.player

data class OnChangeInstruction(val instruction: String) : TtsViewEvent() {
    override fun reduce(previousState: TtsViewState): Pair<TtsViewState, TtsViewEffect?> =
        previousState.copy(
            selectedTone = previousState.selectedTone.copy(instructions = instruction)
        ) to null
}
