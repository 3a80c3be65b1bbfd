/*
 * Clears isGenerating and emits ShowErrorMessage with the given message value, ending the
 * generating phase.
 */
package app.editor.player

data class OnFailedGenerating(val message: Int) : TtsViewEvent() {
    override fun reduce(previousState: TtsViewState): Pair<TtsViewState, TtsViewEffect?> =
        previousState.copy(isGenerating = false) to
                ShowErrorMessage(message)
}
