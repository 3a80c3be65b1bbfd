/*
 * Stores the new text in the state as given, with no effect emitted.
 */
package app.editor.player

data class OnTextChanged(
    val text: String,
) : TtsViewEvent() {
    override fun reduce(previousState: TtsViewState): Pair<TtsViewState, TtsViewEffect?> =
        previousState.copy(text = text) to null
}
