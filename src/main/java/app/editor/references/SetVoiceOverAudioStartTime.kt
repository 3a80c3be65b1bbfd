/*
 * Sets the voice-over's audio start time and returns no side effect.
 */
package app.editor.references

data class SetVoiceOverAudioStartTime(val startTime: Double) : EditAction() {
    override fun reduce(previousState: EditState): Pair<EditState, Effects?> {
        // With no voice-over the state is returned unchanged, so the start time is dropped rather
        // than stored.
        val voiceOver = previousState.voiceOver ?: return Pair(previousState, null)
        val updatedVoiceOver = voiceOver.copy(audioStartTime = startTime)
        val newState = previousState.copy(
            voiceOver = updatedVoiceOver
        )
        return Pair(newState, null)
    }
}
