/*
 * Holds paged image-generation history in a state flow, loading pages from the repository and
 * applying store events to the loaded list. fetchHistory requests the next page at an offset equal
 * to the number of items already held, merges the page by id and decides whether more pages
 * remain. dispatch launches each event's reduction on the shared scope, and reductions copy the
 * current list and rewrite it through ItemUpdater. Loading and reduction share _state and
 * totalCount, and both recompute hasMore against the last known total. close closes the scope.
 */
package app.network.continuation

import app.ai.AIHistoryState
import app.ai.HistoryItem2
import app.network2.UserSessionManager
import flowutils.createSessionState
import java.io.Closeable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mappers.toHistoryModel
import imagegen.TextToImageRepository
import app.coroutine4.CloseableCoroutineScope
import utils.mergeById

class HistoryStore(
    val api: TextToImageRepository,
    val scope: CloseableCoroutineScope,
    val session: UserSessionManager,
) : Closeable {

    val _state = MutableStateFlow(AIHistoryState())
    var totalCount: Int? = null
    val loadJob = scope.createSessionState { fetchHistory() }

    fun dispatch(event: StoreEvent) {
        scope.launch { event.reduce() }
    }

    suspend fun fetchHistory() {
        val isLogin = session.userFlow.isLoggedIn.value
        if (!isLogin) return

        val current = _state.value
        // Skips when no more pages remain or a load is already marked as running.
        if (!current.hasMore || current.isLoading) return

        _state.update { it.copy(isLoading = true) }

        // The offset comes from the snapshot read before loading, so 40 held items request the
        // page starting at offset 40.
        val offset = current.historyItems.size
        val response = api.getHistory(offset)
        val data = response.data
        if (data != null) {
            val model = toHistoryModel(data)
            totalCount = model.totalCount

            val newItems = model.imageProjects ?: emptyList()
            // Merges into the state as it is after the request rather than the earlier snapshot,
            // so events reduced during the request are kept.
            val merged = _state.value.historyItems.mergeById(newItems)

            // Without a total count, a full page of 20 means more may follow
            val hasMore = totalCount?.let { total ->
                newItems.isNotEmpty() && merged.size < total
            } ?: (newItems.size >= 20)

            // With a total of 45 and 40 merged items hasMore is true; with no total, 20 new items
            // give true and 19 give false.
            updateState(merged, isLoading = false, hasMore = hasMore)
            return
        }
        // A response without data only clears the loading flag and leaves hasMore as it was, so a
        // later call can request the same offset again.
        _state.update { it.copy(isLoading = false) }
    }

    /**
     * Works on a copy of the state's list. Kind 0 selects the socket-update rewrite and kind 1
     * selects the reference-image cleanup in ItemUpdater.
     */
    private fun StoreEvent.reduce() {
        when (this) {
            is UpdateEvent -> {
                val items = ArrayList(_state.value.historyItems)
                items.replaceAll(ItemUpdater(this, 0))
                updateItems(items)
            }

            is DeleteItem -> {
                val items = ArrayList(_state.value.historyItems)
                // Removes every item with the deleted id before the remaining items drop
                // references to its first image.
                items.removeAll { it.id == deletableItem.id }
                items.replaceAll(ItemUpdater(this, 1))
                updateItems(items)
            }
        }
    }

    private fun updateItems(items: ArrayList<HistoryItem2>) {
        val state = _state.value
        // hasMore can only stay or turn false here. With a total of 30 and 30 items it becomes
        // false, and a later deletion that lowers the count does not turn it back on.
        val hasMore = totalCount?.let { total ->
            state.hasMore && items.size < total
        } ?: state.hasMore
        updateState(items, state.isLoading, hasMore)
    }

    fun updateState(items: ArrayList<HistoryItem2>, isLoading: Boolean, hasMore: Boolean) {
        // Duplicate ids are collapsed here, keeping the first occurrence, so the published list
        // holds each id once.
        _state.update {
            it.copy(
                historyItems = items.distinctBy { item -> item.id },
                hasMore = hasMore,
                isLoading = isLoading,
            )
        }
    }

    override fun close() {
        scope.close()
    }
}
