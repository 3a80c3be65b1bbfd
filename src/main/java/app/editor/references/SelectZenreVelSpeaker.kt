/*
 * Updates only the speaker id and language code inside the nested zenreVelSpeech value, keeping
 * its other fields and the rest of the state.
 */
package app.editor.references

data class SelectZenreVelSpeaker(
    val speakerId: Int?,
    val langCode: String
) : EditAction() {

    override fun reduce(previousState: EditState): Pair<EditState, SideEffect?> {
        // A null speakerId is copied in as it is, so it clears any earlier speaker.
        val newState = previousState.copy(
            zenreVelSpeech = previousState.zenreVelSpeech.copy(
                speakerId = speakerId,
                langCode = langCode
            )
        )
        return Pair(newState, null)
    }
}
