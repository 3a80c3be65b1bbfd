/*
 * Loads paged template lists for one category from the API using the currently selected filter,
 * and exposes them merged with favorite marks. The selected filter comes from the filter store as
 * an eagerly shared state flow. Database changes for the category and the refresh launched at
 * construction both lead to fetches through fetchPage. Page results feed the paging state, while
 * first-page duration statistics go into the cache and set loadingState to true. close clears the
 * filter store on that store's own scope and cancels the repository scope, which stops the
 * collectors started in init.
 */
package app.favorites

import android.content.Context
import app.account2.UserSessionManager
import app.coroutines.RepositoryScope
import app.database.AppDatabase
import app.filters.DurationStateCache
import app.filters.FilterStore
import app.listing.Loading
import app.listing.TemplateTag
import app.network.templates.TemplateRepository
import app.paging.PagingState
import app.result.ApiResult
import com.lanrovo.core.network.templates.model.DurationStateItemDto
import com.lanrovo.core.network.templates.model.TemplateDataDto
import com.lanrovo.templates.data.models.DurationStateItem
import com.lanrovo.templates.data.models.Filter
import java.io.Closeable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TemplatesRepository(
    private val api: TemplateRepository,
    favoriteRepository: FavoriteRepository,
    private val categoryId: Int,
    private val filterStore: FilterStore,
    private val cache: DurationStateCache,
    private val context: Context,
    private val dataSource: AppDatabase,
    private val coroutineScope: RepositoryScope,
    userSessionManager: UserSessionManager
) : Closeable {

    private val pagingState = PagingState(22)
    val loadingState = MutableStateFlow(false)
    /**
     * Started eagerly so selectedFilter.value tracks the store even with no collector; it is null
     * until the store emits.
     */
    private val selectedFilter = filterStore.filters.map { it.filter }
        .stateIn(coroutineScope, SharingStarted.Eagerly, null)

    /**
     * Re-emits whenever the list or the favorite ids change, reading the sign-in flag at that
     * moment, so a sign-in change alone does not re-emit.
     */
    val state = combine(
        pagingState.state.asStateFlow(),
        favoriteRepository.favoriteIds
    ) { listState, favoriteIds ->
        listState.markFavorites(favoriteIds, userSessionManager.isSignedIn.value)
    }

    init {
        // loadingState becomes true when the cache already holds duration statistics for this
        // category, and false otherwise.
        flow { emit(cache.get(categoryId)) }
            .onEach { stats -> loadingState.value = stats != null }
            .launchIn(coroutineScope)

        // Each emission of the category's stored templates reloads page 0.
        dataSource.templateDao().categoryTemplates(categoryId)
            .onEach { fetchTemplates(0) }
            .launchIn(coroutineScope)

        // On an empty list, refresh(null) takes the statistics-only path below.
        coroutineScope.launch { refresh(null) }
    }

    suspend fun refresh(filter: Filter?) {
        // A given filter or an already shown list means a full reload. The state is switched to
        // Loading unless it already is, then page 0 is fetched with the selected filter, not the
        // argument.
        if (filter != null || pagingState.state.value.items().isNotEmpty()) {
            if (pagingState.state.value !is Loading) {
                pagingState.state.update { Loading }
            }
            fetchTemplates(0)
            return
        }
        // Nothing loaded yet: only the duration statistics are refreshed.
        val response = fetchPage(selectedFilter.value, 0)
        val data = if (response.isSuccess) response.data else null
        if (data != null) {
            updateDurationStats(data.durationStats)
        }
    }

    suspend fun fetchTemplates(page: Int) {
        val response = fetchPage(selectedFilter.value, page)
        // A failed response, or a success without data, leaves the paging state unchanged.
        val data = if (response.isSuccess) response.data else null
        if (data != null) {
            // Only the first page writes statistics into the cache.
            if (page == 0) {
                updateDurationStats(data.durationStats)
            }
            // Each DTO is mapped together with the filter selected at mapping time, or null when
            // none is selected.
            val items = data.templates.map { dto ->
                val filterItem = selectedFilter.value
                com.bumptech.glide.c_2.h(
                    dto,
                    filterItem?.let { com.facebook.imagepipeline.nativecode.c_2.v(it) }
                )
            }
            // The lambda is true when this page returned any templates.
            pagingState.onPageLoaded(items, null) { data.templates.isNotEmpty() }
        }
    }

    override fun close() {
        // Clearing runs on the store's own scope because the repository scope is cancelled next
        // and would cancel it.
        filterStore.scope.launch { filterStore.clear() }
        coroutineScope.cancel()
    }

    suspend fun fetchPage(filter: Filter?, page: Int): ApiResult<TemplateDataDto> {
        // A subcategory id takes precedence over this category: a filter with subcategory 5
        // queries 5, and no filter queries categoryId.
        val category_ids = filter?.subcategory?.id ?: categoryId
        // -10 is the pseudo category of the newest templates
        val isNewest = category_ids == -10
        return api.getTemplates(
            page = page,
            sub_category_id = category_ids.takeUnless { isNewest },
            order = if (isNewest) "newest" else filter?.order,
            search = filter?.search,
            duration_from = filter?.durationFrom,
            duration_to = filter?.durationTo,
            theme = filter?.theme,
            lang = com.facebook.imagepipeline.nativecode.b_2.m(
                com.facebook.imagepipeline.nativecode.b_2.k(context)
            ),
            tag = filter?.tag?.let { TemplateTag.byKey[it] }?.value
        )
    }

    /**
     * Copies count and duration from each DTO, caches the list under this category, and sets
     * loadingState to true even for an empty list.
     */
    fun updateDurationStats(statsDto: List<DurationStateItemDto>) {
        val model = statsDto.map { dto ->
            DurationStateItem(count = dto.count, duration = dto.duration)
        }

        cache.put(categoryId, model)
        loadingState.value = true
    }
}
