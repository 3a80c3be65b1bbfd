/*
 * Serves video items as a TrackingSource by combining a paging store, a remote API and a selection
 * event bus. Paging state, load requests and deletions go through actions dispatched to the store,
 * and every reload signal dispatches Refresh. Selection is read from and posted to the event bus,
 * which must be a CloseableResourceImpl because each access casts it. Single items come from the
 * store's current state when present, otherwise from the remote generateVideo call, whose response
 * is mapped into a ResultModel.
 */
package quaverio

import app.ai.HistoryItem
import app.ai.QuaveRioItemModel
import app.ai.ItemListState
import app.ai.MediaType
import app.coroutine4.CloseableCoroutineScope
import app.coroutines4.DeleteItemAction
import app.coroutines4.ItemListStore
import app.coroutines4.LoadMore
import app.coroutines4.Refresh
import app.core.resource.CloseableResource
import app.imagevideo.QuaveRioApi
import app.imagevideo.QuaveRioDelegate
import app.media.compose.MediaUtils
import app.result2.ResultModel
import com.lanrovo.core.network.quaverio.model.response.QuaveRioItemDto
import filters.filterVideoItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reload.ReloadSignal
import selection.CloseableResourceImpl
import app.editor.selection.ChangeSelection
import selectionevent.ChangeSelectionList
import tracking.TrackingSource

class QuaveRioRepository(
    private val store: ItemListStore,
    reloadSignal: ReloadSignal,
    private val remote: QuaveRioApi,
    private val scope: CloseableCoroutineScope,
    private val eventBus: CloseableResource
) : TrackingSource {
    init {
        // The collection runs in scope, so it lives as long as that scope rather than any caller.
        reloadSignal.changes.onEach { store.dispatch(Refresh) }.launchIn(scope)
    }

    /**
     * Fixed to VIDEO; this matches the filterVideoItems filter applied in observeItems.
     */
    val mediaType = MediaType.VIDEO

    override fun getType(): MediaType = mediaType

    override fun observeItems(): Flow<List<HistoryItem>> {
        return (eventBus as CloseableResourceImpl)
            .selection
            .filterVideoItems()
    }

    override suspend fun refreshItems() {
        // Takes one snapshot of the filtered selection and reposts it as a ChangeSelectionList, so
        // bus observers receive the current list again.
        val items = observeItems().first() ?: return
        (eventBus as CloseableResourceImpl).events.post(
            ChangeSelectionList(items)
        )
    }

    override fun loadMore(index: Int) {
        // The index is forwarded unchanged inside a LoadMore action.
        store.dispatch(LoadMore(index))
    }

    override fun pagingSource(): StateFlow<ItemListState> {
        // Exposes the store's state read-only; writes stay with the store.
        return store.state.asStateFlow()
    }

    override fun selectItem(item: HistoryItem, isMultiple: Boolean) {
        // Throws ClassCastException for any item that is not a QuaveRioItemModel; isMultiple is
        // passed through as isSelected.
        val videoItem = item as QuaveRioItemModel
        (eventBus as CloseableResourceImpl).events.post(
            ChangeSelection(item = videoItem, isSelected = isMultiple)
        )
    }

    override fun close() {
        // Closes scope before store, so the reload collector's scope ends before the store it
        // dispatches Refresh to.
        scope.close()
        store.close()
    }

    override suspend fun findOrFetchItem(id: Long): ResultModel<HistoryItem?> {
        // A loaded id, say 7, returns here without a network call.
        val existing = store.state.value
            .historyItems.firstOrNull { it.id == id }

        if (existing != null) {
            return ResultModel(data = existing)
        }

        val response = (remote as QuaveRioDelegate).service.generateVideo(listOf(id))
        // data is null when the response has none; status uses the throwable message only if the
        // status name is empty, and errorMsg prefers the error body value.
        return ResultModel(
            data = response.data?.firstOrNull()?.let { MediaUtils.toDomainItem(it) },
            status = response.status.name.ifEmpty { response.throwable?.message },
            errorMsg = response.error?.data?.value ?: response.throwable?.message
        )
    }

    override suspend fun addItem(item: HistoryItem): ResultModel<Unit> {
        val videoItem = item as QuaveRioItemModel
        // Posts a deselection, then removes the item from the store; the result carries Unit
        // without checking either step.
        selectItem(videoItem, false)

        store.dispatch(DeleteItemAction(videoItem))

        return ResultModel(data = Unit)
    }

    override suspend fun fetchItems(ids: List<Long?>): ResultModel<List<HistoryItem>> {
        // Null ids are sent unchanged; every returned DTO is mapped, with the same status and
        // error fallbacks as findOrFetchItem.
        val response = (remote as QuaveRioDelegate).service.generateVideo(ids)

        return ResultModel(
            data = response.data?.map { MediaUtils.toDomainItem(it) },
            status = response.status.name.ifEmpty { response.throwable?.message },
            errorMsg = response.error?.data?.value ?: response.throwable?.message
        )
    }

    // Waits for the first update of the given item and maps it to the domain model.
    override suspend fun awaitItem(id: Long): HistoryItem {
        val updates = (remote as QuaveRioDelegate).poller.observeItem(id)
        // Suspends until a matching update arrives; updates for other ids or with null data are
        // skipped.
        val message = updates.first { it.data?.id == id }
        // The cast throws if the matching data is not a QuaveRioItemDto.
        return MediaUtils.toDomainItem(message.data as QuaveRioItemDto)
    }
}
