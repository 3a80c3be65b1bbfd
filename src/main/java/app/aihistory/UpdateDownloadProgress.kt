package app.aihistory

import app.mvi.Pair2

/**
 * null clears progress, the same reset OnDownloadCompleted applies.
 */
data class UpdateDownloadProgress(val progress: Int?) : Action() {
    override fun reduce(previousState: AIHistoryPageState): Pair2<AIHistoryPageState, Effect?> {
        val newState = previousState.copy(
            downloadProgress = progress
        )
        return Pair2(newState, null)
    }
}
