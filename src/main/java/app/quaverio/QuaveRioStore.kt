/*
 * Serves video generation items by joining a session store, a selection channel and a remote
 * service. Item state is read from userSession and changed by dispatching actions to it, while
 * selection changes go through eventChannel's dispatcher. From construction on, every userState
 * emission from the session manager reruns reloadItems, which dispatches ClearItemSelections for
 * the current selected list. Lookups check local history before calling the API, and remote
 * results carry the parsed items along with status and error text.
 */
package app.quaverio

import ai.generation.AIHistoryState
import ai.generation.GenerationType
import ai.generation.QuaveRioItemModel
import app.account2.UserSessionManager
import app.actions2.DeleteItemAction
import app.actions2.DeselectItems
import app.coroutines.CloseableScope
import editor.selection.ChangeSelection
import app.editor.ClearItemSelections
import app.generation.UserJoined
import app.inspiration.InspirationCategoriesResult
import app.mapping.ProjectMapper
import app.remote.ProjectPalService
import app.selection.LocaleManager
import app.store.FeatureUsageRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class QuaveRioStore(
    private val userSession: FeatureUsageRecord,
    userSessionManager: UserSessionManager,
    private val remoteSource: ProjectPalService,
    private val scope: CloseableScope,
    private val eventChannel: LocaleManager,
) : UserJoined<QuaveRioItemModel> {

    init {
        // The emitted user state itself is ignored; each emission only triggers reloadItems, run
        // in scope.
        userSessionManager.userState
            .onEach { reloadItems() }
            .launchIn(scope)
    }

    override val type: GenerationType = GenerationType.VIDEO

    override suspend fun deleteItem(item: QuaveRioItemModel): InspirationCategoriesResult<Unit> {
        // Deselects the item before dispatching its delete; the result always wraps Unit with no
        // error.
        publishItem(item, false)
        userSession.dispatch(DeleteItemAction(item))
        return InspirationCategoriesResult(Unit)
    }

    /**
     * Recomputed on each access, mapping every eventFlow emission to its selectedItems list.
     */
    override val itemsFlow: Flow<List<QuaveRioItemModel>?>
        get() = eventChannel.eventFlow.map { it.selectedItems }

    override val itemsState: StateFlow<AIHistoryState<QuaveRioItemModel>>
        get() = userSession.closeReason.asStateFlow()

    /**
     * Suspends until an event with this id arrives; first throws NoSuchElementException if the
     * flow ends without one.
     */
    override suspend fun awaitSocketItem(id: Long): QuaveRioItemModel {
        val events = remoteSource.socketSource.observeItemEvents(id)
        // Wait for the socket event that belongs to this id
        val event = events.first { it.id == id }
        // Throws IllegalArgumentException when the mapper returns null for the matched event's
        // data.
        return requireNotNull(ProjectMapper.mapQuaveRioItem(event.data)) {
            "Matched socket event for id=$id is missing its id"
        }
    }

    override fun publishItem(item: QuaveRioItemModel, selected: Boolean) {
        eventChannel.actionDispatcher.dispatch(ChangeSelection(item, selected))
    }

    suspend fun parseItems(ids: List<Long>): InspirationCategoriesResult<List<QuaveRioItemModel>?> {
        val response = remoteSource.api.getVideosByProjectIds(ids)
        val throwable = response.throwable
        // Records the mapper cannot map are dropped; null data stays null.
        val parsed = response.data?.mapNotNull(ProjectMapper::mapQuaveRioItem)
        // The status name wins; the throwable message is used only if that name is empty.
        val error = response.status.name.ifEmpty { throwable?.message }
        val message = response.errorBody?.error?.message ?: throwable?.message
        return InspirationCategoriesResult(parsed, error, message)
    }

    override fun close() {
        scope.close()
        userSession.close()
    }

    override fun deselectItems(index: Int) {
        userSession.dispatch(DeselectItems(index))
    }

    override suspend fun reloadItems() {
        // Nothing is dispatched when the flow is empty or its first list is null.
        val items = itemsFlow.firstOrNull() ?: return
        eventChannel.actionDispatcher.dispatch(ClearItemSelections(items))
    }

    override suspend fun viewItem(id: Long): InspirationCategoriesResult<QuaveRioItemModel?> {
        // Checks local history first; a matching itemId returns without any network call.
        val value = userSession.closeReason.value as AIHistoryState<QuaveRioItemModel>
        value.historyItems.firstOrNull { it.itemId == id }?.let { item ->
            return InspirationCategoriesResult(item)
        }
        // Item not found in local state, attempt to fetch via remote source
        val response = remoteSource.api.getVideosByProjectIds(listOf(id))
        val throwable = response.throwable
        // Only the first returned record is mapped; empty or missing data yields a null item.
        val quaveRioItem = response.data?.firstOrNull()?.let { ProjectMapper.mapQuaveRioItem(it) }
        val error = response.status.name.ifEmpty { throwable?.message }
        val message = response.errorBody?.error?.message ?: throwable?.message

        return InspirationCategoriesResult(quaveRioItem, error, message)
    }
}
