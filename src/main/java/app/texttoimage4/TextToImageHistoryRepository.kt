/*
 * Serves text-to-image history through the ReportableSettings interface by combining three
 * sources. The TextToImageRepository handles network history and deletion, a HistoryStore holds
 * the paged item list, and a CloseableResource's store holds the current selection. A user change
 * reloads the list from offset 0, and any change in the repository's storage clears the current
 * selection. Lookups and deletions turn repository results into ResultModel values with status and
 * error text.
 */
package app.texttoimage4

import app.editor.selection.ChangeSelection
import app.editor.selection.ClearSelectedItems
import imagegen.TextToImageRepository
import app.imaging.toHistoryItem
import app.imaging.toHistoryPage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.result2.ResultModel
import app.coroutine4.CloseableCoroutineScope
import app.ai.AIHistoryState
import app.ai.ImageHistoryItem
import app.ai.StickerLayer
import app.network2.UserSessionManager
import app.network.continuation.DeleteItem
import app.network.continuation.HistoryStore
import app.network.continuation.LoadMore
import app.core.resource.CloseableResource
import app.settings4.ReportableSettings

class TextToImageHistoryRepository(
    private val dataSource: TextToImageRepository,
    private val eventSink: HistoryStore<ImageHistoryItem>,
    userSessionManager: UserSessionManager,
    scope: CloseableCoroutineScope,
    private val historyState: CloseableResource,
) : ReportableSettings<ImageHistoryItem> {

    init {
        userSessionManager.userFlow
            .onEach { loadMore(0) }
            .launchIn(scope)

        dataSource.storage.changes()
            .onEach { refreshHistory() }
            .launchIn(scope)
    }

    override val type: StickerLayer = StickerLayer.IMAGE

    override val sessionFlow: Flow<List<ImageHistoryItem>?>
        get() = historyState.state.map { it.selectedItems }

    override suspend fun refreshHistory() {
        // Takes only the first selection value; a null selection skips the dispatch.
        val items = sessionFlow.firstOrNull() ?: return
        historyState.store.dispatch(ClearSelectedItems(items))
    }

    override fun eventFlow(): StateFlow<AIHistoryState<ImageHistoryItem>> {
        return eventSink.state.asStateFlow()
    }

    override fun toggleSelection(item: ImageHistoryItem, isSingleSelect: Boolean) {
        historyState.store.dispatch(ChangeSelection(item, isSingleSelect))
    }

    override suspend fun requestProjects(ids: List<Long>): ResultModel<List<ImageHistoryItem>> {
        val historyData = dataSource.textDelegate.getHistory(ids)
        return historyData.let {
            // Status falls back to the throwable's message only when the status name is empty.
            // Error prefers the server error value and otherwise uses the throwable's message.
            ResultModel(
                data = it.data?.let { historyDto -> historyDto.toHistoryPage().items },
                status = it.status.name.ifEmpty { it.throwable?.message },
                error = it.error?.data?.value.takeIf {
                    it != null
                } ?: it.throwable?.message,
            )
        }
    }

    override suspend fun pollItemStatus(item: ImageHistoryItem): ResultModel<String> {
        val historyData = dataSource.textDelegate.deleteProject(item.id)
        // Selection and list are changed only on success. The result is returned either way, built
        // the same way as in requestProjects.
        if (historyData.success) {
            historyState.store.dispatch(ChangeSelection(item, isSingleSelect = false))
            eventSink.dispatch(DeleteItem(item))
        }
        return ResultModel(
            data = historyData.data,
            status = historyData.status.name.ifEmpty { historyData.throwable?.message },
            error = historyData.error?.data?.value.takeIf {
                it != null
            } ?: historyData.throwable?.message,
        )
    }

    override suspend fun findItem(id: Long): ResultModel<ImageHistoryItem> {
        // Items already loaded in the HistoryStore are answered without a network call. Otherwise
        // a single-id history request is made, and its first image project, if any, is converted.
        val existingItem = eventSink.state.value.items.firstOrNull { it.id == id }

        if (existingItem != null) return ResultModel(existingItem)

        val historyData = dataSource.textDelegate.getHistory(listOf(id))
        return historyData.let {
            ResultModel(
                data = it.data?.imageProjects?.firstOrNull()?.let { item -> item.toHistoryItem() },
                status = it.status.name.ifEmpty { it.throwable?.message },
                error = it.error?.data?.value.takeIf { data ->
                    data != null
                } ?: it.throwable?.message,
            )
        }
    }

    override fun loadMore(offset: Int) {
        eventSink.dispatch(LoadMore(offset))
    }

    override fun close() {
        // Closes only the HistoryStore, not the selection resource.
        eventSink.close()
    }
}
