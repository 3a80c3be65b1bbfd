/*
 * Runs the side actions of QuaveRioViewModel, answering through events that change state and
 * effects for one-off UI actions. fastTrack and refill both gate on awaitPrediction: false opens a
 * paywall tagged with the mode's source, image-to-video and a matching reason. The state readers
 * suspend until the state meets their condition.
 */
package quaverio

import app.analytics.AnalyticsData
import app.analytics.ReasonInfo
import app.analytics.ToolInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lk0.a0_2
import export.state.LowerCaseTextItem
import app.editor.references.OnOpenPaywall
import references.OpenPanel
import references.OpenRefill
import references.ReferencesEvents
import app.editor.references.UpdateFastTrackEnabled
import app.editor.references.UpdateSpeakers
import selection.findFirstEnabled

internal class QuaveRioEffects(private val viewModel: QuaveRioViewModel) {
    suspend fun openHistory() {
        viewModel.sendEffect(OpenPanel(LowerCaseTextItem.HISTORY))
        // The 250 ms pause comes only after this call, and ReferencesEvents is sent last.
        a0_2.k(viewModel.historyController.job)
        delay(250L)
        viewModel.sendEvent(ReferencesEvents)
    }

    suspend fun fastTrack() {
        // When fast track is unavailable, the call does nothing.
        if (viewModel.state.value.fastTrack.isAvailable) {
            if (viewModel.awaitPrediction()) {
                viewModel.sendEvent(UpdateFastTrackEnabled(true))
                // safeRun is launched separately, so fastTrack returns without waiting for the run
                // to finish.
                viewModel.getViewModelScope().launch { viewModel.safeRun(enabled = true) }
            } else {
                viewModel.sendEffect(
                    OnOpenPaywall(AnalyticsData(
                        viewModel.mode.paywallAnalyticsSource,
                        ToolInfo.IMAGE_TO_VIDEO,
                        ReasonInfo.FAST_TRACK
                    ))
                )
            }
        }
    }

    suspend fun loadSpeakers() {
        viewModel.ttsRepository.refresh()
        val speakersRepository = viewModel.speakersRepository
        val result = withContext(speakersRepository.dispatchers.io) {
            speakersRepository.requestSpeakers()
        }
        // A null data result sends no event, and the speakers stay as they were.
        result.data?.let { sounds -> viewModel.sendEvent(UpdateSpeakers(sounds)) }
    }

    suspend fun refill() {
        if (viewModel.awaitPrediction()) {
            viewModel.sendEffect(OpenRefill)
        } else {
            viewModel.sendEffect(
                OnOpenPaywall(AnalyticsData(
                    viewModel.mode.paywallAnalyticsSource,
                    ToolInfo.IMAGE_TO_VIDEO,
                    ReasonInfo.REFILL
                ))
            )
        }
    }

    suspend fun readSpeakerSheetState() =
        viewModel.state.asStateFlow().first { !it.isLoading }.speakerSheet.value

    suspend fun pickDefaultModel() {
        val state = viewModel.state.asStateFlow().first { it.models.isNotEmpty() }
        // Waits for a non-empty model list; if no model is enabled, nothing is selected.
        state.models.findFirstEnabled()?.let { viewModel.onModelSelected(it) }
    }
}
