/*
 * Immutable recorder page state that every action's reduce copies to build the next state. INITIAL
 * is the Idle baseline with zero elapsed time, no preview and a hidden dialog, and both
 * RecordingStarted and Reset start from it. nameErrorRes is null until UpdateNameError sets it,
 * and showing or hiding the dialog clears it again.
 */
package app.voicerecorder2

import app.invalidation.PageState
import kotlin.time.Duration

data class VoiceRecorderState(
    val step: RecorderStep,
    val elapsed: Duration,
    val isPlayingPreview: Boolean,
    val previewProgress: Float,
    val isNameDialogVisible: Boolean,
    val nameErrorRes: Int?
) : PageState {

    companion object {
        val INITIAL = VoiceRecorderState(
            step = RecorderStep.Idle,
            elapsed = Duration.ZERO,
            isPlayingPreview = false,
            previewProgress = 0f,
            isNameDialogVisible = false,
            nameErrorRes = null
        )
    }
}
