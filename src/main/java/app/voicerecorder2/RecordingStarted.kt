package app.voicerecorder2

/**
 * Builds on INITIAL rather than the previous state, so elapsed time, preview and dialog fields are
 * reset when Recording begins.
 */
data object RecordingStarted : VoiceRecorderAction() {
    override fun reduce(previousState: VoiceRecorderState): Pair<VoiceRecorderState, VoiceRecorderEvent?> {
        val newState = VoiceRecorderState.INITIAL.copy(
            step = RecorderStep.Recording
        )
        return Pair(newState, null)
    }
}
