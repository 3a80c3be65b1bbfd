/*
 * Action that stores the given progress, which may be null, as downloadProgress, keeps every other
 * state field and emits no event.
 */
package app.aihistory.state

data class UpdateDownloadProgressAction(val progress: Int?) : AIHistoryPageAction() {
    override fun reduce(previousState: AIHistoryPageState): Pair<AIHistoryPageState, AIHistoryPageEvent?> =
        Pair(previousState.copy(downloadProgress = progress), null)
    override fun toString() = buildString { append("UpdateDownloadProgress(progress=").append(progress).append(')') }
}
