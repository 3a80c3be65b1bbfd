package app.voicerecorder2

/**
 * Leaves the state unchanged but returns the NoEffect event, where the other actions shown return
 * null.
 */
data object RequestPermission : VoiceRecorderAction() {
    override fun reduce(previousState: VoiceRecorderState): Pair<VoiceRecorderState, VoiceRecorderEvent?> {
        return Pair(
            previousState,
            NoEffect
        )
    }
}
