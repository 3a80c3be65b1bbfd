/*
 * Gathers track-editor arguments while a loading flag is set, then posts them as an event. The
 * selection must be a TrackSelection. It takes the first timeline accepted by a QuaveRioIdMatcher
 * built from the current playback time, picks a track from that timeline, and waits for the first
 * trackItems value.
 */
package app.redwood.ui

import app.editor.state.TrackSelection
import app.compose.ui.QuaveRioIdMatcher
import app.trackeditor.TrackEditorArgs
import app.wrappers.EventWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

class TrackSyncContinuation(
    val loadingOwner: EditorViewModel,
    val viewModel: EditorViewModel
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loading = loadingOwner.loading
        loading.value = true
        // The finally block clears the flag on every exit, including the early returns and
        // cancellation.
        try {
            val state = viewModel.selectionState.value
            if (state !is TrackSelection) return
            val timeline = viewModel.timelineRepository.timelines.firstOrNull(
                QuaveRioIdMatcher(viewModel.playbackController.currentTimeUs(), 1)
            )
            // A track matches when no track id is selected or when its id is the selected one.
            val track = timeline?.tracks?.firstOrNull { candidate ->
                val trackId = state.trackId
                trackId == null || candidate.id == trackId
            } ?: return
            val position = track.position
            val trackKind = track.kind
            val mediaId = track.mediaId
            val id = track.id
            val title = viewModel.resolveTitle(mediaId)
            // If the items flow ends empty, or its first value is null, no event is posted.
            val items = viewModel.trackItems.firstOrNull() ?: return
            val args = TrackEditorArgs(position, trackKind, mediaId, title, id, items, false)
            viewModel.trackEditorEvent.post(EventWrapper.of(args))
        } finally {
            loading.value = false
        }
    }
}
