package app.voicerecorder2

/**
 * Writes the preview playing flag and progress together, so both come from the same update.
 * Progress is stored as given, with no clamping to any range.
 */
data class UpdatePreview(
    val isPlaying: Boolean,
    val progress: Float
) : VoiceRecorderAction() {

    override fun reduce(previousState: VoiceRecorderState): Pair<VoiceRecorderState, VoiceRecorderEvent?> {
        val newState = previousState.copy(
            isPlayingPreview = isPlaying,
            previewProgress = progress
        )
        return Pair(newState, null)
    }
}
