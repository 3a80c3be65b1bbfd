/*
 * Holds the paged image-generation history as a StateFlow and keeps it up to date. fetchHistory
 * loads the next page from the repository and combines it with the items already held. dispatch
 * hands item actions to a coroutine launched on corap. Every state write goes through a
 * compareAndSet loop, so a concurrent writer causes a retry instead of a lost update. publishItems
 * is the shared exit point, and it removes duplicate ids before publishing. totalCount remembers
 * the server total so that refreshItems can recompute hasMore without a network call.
 */
package app.itemlist

import ai.generation.AIHistoryState
import ai.generation.TextToImageHistoryItem
import app.account2.UserSessionManager
import app.coroutine2.SuspendTask
import app.jobs3.MultiStateCoroutine
import app.texttoimage7.ImageGeneratorApi
import app.texttoimage7.ImageGeneratorRepository
import com.google.android.gms.internal.measurement.c5_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.Closeable

class ItemListViewModel(
    private val historyRepository: ImageGeneratorApi,
    private val corap: SuspendApp,
    private val settings: UserSessionManager
) : Closeable {

    /**
     * This is the single source of truth for the list, the loading flag and hasMore, and observers
     * collect it.
     */
    @JvmField
    val state: MutableStateFlow<AIHistoryState> = MutableStateFlow(value = AIHistoryState())
    /**
     * This is the total reported by the last successful fetch. It stays null until one succeeds
     * and is read by refreshItems.
     */
    @JvmField
    var totalCount: Int? = null

    val observeJob = c5_2.d(corap, SuspendTask(this, null,14))

    /**
     * This call does nothing when the user is signed out, when no more pages remain, or while
     * another load is in progress.
     */
    suspend fun fetchHistory() {
        if (!settings.userState.signedIn.value) {
            return
        }

        val current = state.value
        if (!current.hasMore || current.isLoading) {
            return
        }

        // Mark the state as loading
        while (true) {
            val oldState = state.value
            val newState = oldState.copy(isLoading = true)
            if (state.compareAndSet(oldState, newState)) break
        }

        // The offset is the item count from before loading began, so a page starts where the held
        // list ends.
        val skip = current.historyItems.size
        // The repository must be an ImageGeneratorRepository, because the cast throws for any
        // other ImageGeneratorApi.
        val result = (historyRepository as ImageGeneratorRepository).dataSource.fetchHistory(skip)
        val dto = result.data

        if (dto != null) {
            val mapped = map(dto)
            val newTotal = mapped.totalCount
            totalCount = newTotal

            val dtoItems = mapped.imageProjects.orEmpty()
            // The page is combined with the latest state rather than the snapshot, so items
            // published while the request ran are kept.
            val combined = mergeById(state.value.historyItems, dtoItems)

            // With a known total, more pages exist while fewer items are held than the total and
            // the page was not empty. For example, 40 held of 45 is true, and 45 of 45 is false.
            // Without a total, a page of 20 or more counts as full.
            val hasMore = if (newTotal != null) {
                combined.size < newTotal && dtoItems.isNotEmpty()
            } else {
                dtoItems.size >= 20
            }

            publishItems(
                items = combined,
                isLoading = false,
                hasMore = hasMore
            )
        } else {
            // Reset loading even if the API call failed
            while (true) {
                val oldState = state.value
                val newState = oldState.copy(isLoading = false)
                if (state.compareAndSet(oldState, newState)) break
            }
        }
    }

    /**
     * This returns at once; the action is processed later on a coroutine launched in corap.
     */
    fun dispatch(i_: ItemAction) {
        val b_ = MultiStateCoroutine(this,i_,null,9)
        corap.launch(block = b_)
    }

    override fun close() {
        this.corap.close()
    }

    /**
     * Rebuilds the state from scratch and keeps the first item for each id. For ids [5, 3, 5],
     * only [5, 3] is published. Since the set accepts one null, only the first item with a null id
     * survives.
     */
    fun publishItems(
        items: ArrayList<TextToImageHistoryItem>,
        isLoading: Boolean,
        hasMore: Boolean
    ) {
        while (true) {
            val oldState = state.value
            val newState = AIHistoryState(
                historyItems = ArrayList<TextToImageHistoryItem>(items.size).also { acc -> items.fold(
                    HashSet<Long?>()
                ) { ids, item -> if (ids.add(item.id)) acc += item; ids } },
                hasMore = hasMore,
                isLoading = isLoading
            )
            if (state.compareAndSet(oldState, newState)) break
        }
    }

    /**
     * This keeps the current loading flag. hasMore can only stay the same or become false: with a
     * total of 30, passing 30 items turns it off.
     */
    fun refreshItems(items: ArrayList<TextToImageHistoryItem>) {
        val oldState = state.value
        val newTotal = totalCount

        // Logic for automatically determining if more items should be fetched.
        val newHasMore = if (newTotal != null) {
            oldState.hasMore && items.size < newTotal
        } else {
            oldState.hasMore
        }

        publishItems(items, oldState.isLoading, newHasMore)
    }
}
