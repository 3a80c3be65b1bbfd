package app.voicerecorder2

/**
 * Hides the name dialog and clears its error while keeping every other state field, and emits no
 * event.
 */
data object HideNameDialog : VoiceRecorderAction() {
    override fun reduce(previousState: VoiceRecorderState): Pair<VoiceRecorderState, VoiceRecorderEvent?> {
        val newState = previousState.copy(
            isNameDialogVisible = false,
            nameErrorRes = null
        )
        return Pair(newState, null)
    }
}
