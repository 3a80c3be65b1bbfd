/*
 * Extension suspend functions on ValnoTraViewModel that fetch fresh data for a history item from
 * its repositories and dispatch each non-null result as an action.
 */
package ai.history.details

import app.ai.HistoryItem
import app.ai.ItemStatus
import history.SetModelAction
import history.UpdateHistoryItemAction

suspend fun ValnoTraViewModel.syncUploadStatus(uploadItem: HistoryItem) {
    // Only items still processing are refreshed; any other status returns without touching the
    // repository.
    if (uploadItem.status != ItemStatus.PROCESSING) return

    // Get a fresh model from the repository
    historyRepository.getUploadedBytes(uploadItem.id)?.let {
        dispatch(UpdateHistoryItemAction(it))
    }
}

suspend fun ValnoTraViewModel.loadModel(item: HistoryItem) {
    val info = detailsRepository.fetchModel(item)
    if (info != null) dispatch(SetModelAction(info))
}
