package app.voicerecorder2

/**
 * Moves to the Recorded step while leaving elapsed time, preview and dialog fields as they were,
 * with no event.
 */
data object RecordingFinished : VoiceRecorderAction() {
    override fun reduce(previousState: VoiceRecorderState): Pair<VoiceRecorderState, VoiceRecorderEvent?> {
        val newState = previousState.copy(
            step = RecorderStep.Recorded
        )
        return Pair(newState, null)
    }
}
