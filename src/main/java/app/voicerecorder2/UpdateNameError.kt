package app.voicerecorder2

/**
 * Sets the name error resource without touching dialog visibility, so an error can be recorded
 * while the dialog is hidden.
 */
data class UpdateNameError(
    val nameErrorRes: Int
) : VoiceRecorderAction() {

    override fun reduce(previousState: VoiceRecorderState): Pair<VoiceRecorderState, VoiceRecorderEvent?> {
        val newState = previousState.copy(nameErrorRes = nameErrorRes)
        return Pair(newState, null)
    }
}
