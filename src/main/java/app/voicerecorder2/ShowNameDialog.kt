package app.voicerecorder2

/**
 * Opens the name dialog and clears any earlier name error, so the dialog never opens showing a
 * stale message.
 */
data object ShowNameDialog : VoiceRecorderAction() {
    override fun reduce(previousState: VoiceRecorderState): Pair<VoiceRecorderState, VoiceRecorderEvent?> {
        val newState = previousState.copy(
            isNameDialogVisible = true,
            nameErrorRes = null
        )
        return Pair(newState, null)
    }
}
