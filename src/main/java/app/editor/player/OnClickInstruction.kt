/*
 * Sets the whole clicked tone as the selection, whereas OnChangeInstruction edits only its
 * instructions.
 */
package app.editor.player

import tts.models.ToneModel

data class OnClickInstruction(val instruction: ToneModel) : TtsViewEvent() {
    override fun reduce(previousState: TtsViewState): Pair<TtsViewState, TtsViewEffect?> =
        previousState.copy(
            selectedTone = instruction
        ) to null
}
