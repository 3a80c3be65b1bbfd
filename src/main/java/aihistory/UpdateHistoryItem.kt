package aihistory

import ai.generation.VideoItem
import reducer.ReducerResult
import app.caldaza.MediaUtils

/**
 * The ratio is computed once, when the action is created, not on each reduce.
 */
data class UpdateHistoryItem(
    val historyItem: VideoItem,
) : AiHistoryAction() {
    // Falls back to the item's own aspect ratio when none can be derived from its size
    private val aspectRatio = MediaUtils.aspectRatioFromSize(
        historyItem.width,
        historyItem.height
    ) ?: historyItem.videoInfo
    override fun reduce(previousState: ValnoTraState): ReducerResult<ValnoTraState> {
        // Item and ratio change together.
        val newState = previousState.copy(
            historyItem = historyItem,
            aspectRatio = aspectRatio
        )
        return ReducerResult(newState, null)
    }
}
