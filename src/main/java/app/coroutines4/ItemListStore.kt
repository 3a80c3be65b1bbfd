/*
 * Keeps a paged list of history items in a state flow that two sources feed: cache emissions from
 * the session, and actions handled one at a time by an actor. A cache emission replaces the whole
 * list. AddItem prepends, DeleteItem and Update filter or swap by id, and LoadMoreAction fetches
 * the next page from the API. Every write goes through updateItems, and close passes through to
 * the scope's close.
 */
package app.coroutines4

import app.ai.AIHistoryState
import app.ai.QuaveRioItemModel
import app.coroutine4.CloseableCoroutineScope
import java.io.Closeable
import java.util.ArrayList
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ItemListStore(
    val session: SessionService,
    val scope: CloseableCoroutineScope,
    val repository: UserPreferencesManager,
) : Closeable {

    // In-memory list state
    val itemsState = MutableStateFlow(AIHistoryState())

    /**
     * Each cache emission replaces the list with the mapped items and keeps the current isLoading
     * and hasMore flags.
     */
    init {
        session.itemsCache.observe()
            .onEach { items ->
                updateItems(
                    arrayList = ArrayList(items.map { it.toDomainItem() }),
                )
            }
            .launchIn(scope)
    }

    // Actions are handled one after another
    val actions = scope.actor<ItemListAction> {
        for (action in channel) {
            // Any other ItemListAction subtype is ignored.
            when (action) {
                is AddItem -> updateItems(
                    arrayList = arrayListOf(action.item).apply { addAll(itemsState.value.historyItems) },
                )

                is DeleteItem -> updateItems(
                    arrayList = ArrayList(itemsState.value.historyItems.filter { it.id != action.deletableItem.id }),
                )

                is Update -> updateItems(
                    arrayList = ArrayList(
                        itemsState.value.historyItems.map { if (it.id == action.item.id) action.item else it }
                    ),
                )

                is LoadMoreAction -> loadMore()

                else -> Unit
            }
        }
    }

    suspend fun loadMore() {
        if (!repository.userFlow.isLoggedIn.value) {
            return
        }
        val current = itemsState.value
        // Stops a second page load while one is running, and stops any load once a short page has
        // marked the end.
        if (!current.hasMore || current.isLoading) {
            return
        }
        itemsState.update { it.copy(isLoading = true) }
        // The offset is the number of items already held; with 40 items loaded, the request starts
        // at 40.
        val items = session.api.loadItems(current.historyItems.size).data
        if (items != null) {
            updateItems(
                arrayList = itemsState.value.historyItems.mergeById(items.map { it.toDomainItem() }),
                isLoading = false,
                hasMore = items.size >= 20
            )
            return
        }
        // When data is null, only the loading flag is cleared and hasMore is left as it was, so a
        // later LoadMoreAction can try the same offset again.
        itemsState.update { it.copy(isLoading = false) }
    }

    override fun close() {
        scope.close()
    }

    /**
     * A call that does not suspend: it launches a coroutine that hands the action to the actor's
     * channel.
     */
    fun dispatch(action: ItemListAction) {
        scope.launch {
            actions.send(action)
        }
    }

    // Keeps only the first item for each id
    fun updateItems(
        arrayList: ArrayList<QuaveRioItemModel>,
        isLoading: Boolean = itemsState.value.isLoading,
        hasMore: Boolean = itemsState.value.hasMore
    ) {
        // Because only the first item per id is kept, an item added by AddItem wins over an older
        // entry with the same id further down.
        itemsState.update {
            it.copy(
                historyItems = arrayList.distinctBy { item -> item.id },
                hasMore = hasMore,
                isLoading = isLoading
            )
        }
    }
}
