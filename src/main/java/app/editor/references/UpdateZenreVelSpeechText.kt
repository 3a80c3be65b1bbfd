/*
 * Replaces only the text of the speech settings, keeping the rest of that nested state.
 */
package app.editor.references

data class UpdateZenreVelSpeechText(
    val text: String
) : EditAction() {
    override fun reduce(previousState: EditState) = Pair(
        previousState.copy(
            zenreVelSpeech = previousState.zenreVelSpeech.copy(
                text = text
            )
        ),
        null
    )
}
