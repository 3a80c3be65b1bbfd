/*
 * Reducer that stores the given progress, where null clears it, and emits no effect.
 */
package app.aihistory

import kotlin.Pair

data class UpdateDownloadProgress(val progress: Int?) : Action() {
    override fun reduce(previousState: AIHistoryPageState): Pair<AIHistoryPageState, Effect?> {
        val newState = previousState.copy(
            downloadProgress = progress
        )
        return Pair(newState, null)
    }
}
