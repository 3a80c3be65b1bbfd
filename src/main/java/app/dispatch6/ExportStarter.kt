/*
 * Stops or finishes a recording on a RecorderViewModel. Both paths cancel recordingJob, then run a
 * RecorderCoroutine on the store's dispatcher and wait for it. Stopping clears outputFile and
 * sends Reset. Finishing sends RecordingFinished only if the output file has content, and
 * otherwise resets.
 */
package app.dispatch6

import app.account2.AccountStore
import app.voicerecorder2.RecordingFinished
import app.voicerecorder2.Reset
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ExportStarter {

    suspend fun stopAndReset(viewModel: RecorderViewModel) {
        viewModel.recordingJob?.cancel()
        viewModel.stopPlayback()
        
        // The file is cleared only after this step finishes on the store's dispatcher.
        withContext((viewModel.store as AccountStore).dispatcher, RecorderCoroutine(viewModel, 1))
        
        viewModel.outputFile = null
        viewModel.sendEvent(Reset)
    }

    suspend fun finishRecording(viewModel: RecorderViewModel) {
        viewModel.recordingJob?.cancel()
        
        withContext((viewModel.store as AccountStore).dispatcher, RecorderCoroutine(viewModel, 2))
        
        val file = viewModel.outputFile
        // A missing file or a zero-length file counts as no recording.
        val validFile = if ((file?.length() ?: 0L) <= 0L) null else file
        
        // An empty or missing recording is discarded and the recorder is reset
        if (validFile == null) {
            // The reset is launched in viewModelScope, so finishRecording returns without waiting
            // for it.
            viewModel.viewModelScope.launch {
                stopAndReset(viewModel)
            }
        } else {
            viewModel.sendEvent(RecordingFinished)
        }
    }
}
