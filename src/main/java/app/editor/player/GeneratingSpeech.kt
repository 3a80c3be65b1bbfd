/*
 * Marks speech generation as started by setting isGenerating, emitting no effect.
 */
package app.editor.player

data object GeneratingSpeech : TtsViewEvent() {
    override fun reduce(previousState: TtsViewState): Pair<TtsViewState, TtsViewEffect?> =
        previousState.copy(isGenerating = true) to null
}
