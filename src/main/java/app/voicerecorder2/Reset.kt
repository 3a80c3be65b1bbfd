package app.voicerecorder2

/**
 * Discards the previous state entirely and returns the shared INITIAL instance with no event.
 */
data object Reset : VoiceRecorderAction() {
    override fun reduce(previousState: VoiceRecorderState): Pair<VoiceRecorderState, VoiceRecorderEvent?> {
        return Pair(VoiceRecorderState.INITIAL, null)
    }
}
