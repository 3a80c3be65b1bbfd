/*
 * Runs template searches from a combined filter-and-query state and publishes the results into a
 * paging holder whose flow is merged with favorites. searchUiState joins the stored search filter,
 * the query in searchStateFlow and the filters-applied flag. The init collector debounces that
 * state and hands each value to handleSearch, which fetches page 0. Later pages come through
 * loadAndPublish. Both paths fetch with fetchTemplatesPage and publish with publishTemplates.
 * loadJob holds the latest request so that a new search can cancel it.
 */
package video.list

import android.content.Context

import app.model.ListEmptyState
import catalog.TemplateStyle

import com.facebook.imagepipeline.nativecode.c_2
import com.lanrovo.core.network.templates.model.TemplateDataDto

import app.coroutine4.CloseableCoroutineScope
import device.getInfoIcon
import device.parseMediaType
import favorites.withFavorites
import filters.ProjectLocalSource
import mapping.toTemplate
import app.bridge.MultiTypeHolder
import app.network.result.ResultWrapper
import app.templates4.SearchTemplatesQuery
import app.templates4.TemplatesSearchState
import app.network2.UserSessionManager
import templatesapi.TemplateRepository

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TemplatesRepository(
    private val api: TemplateRepository,
    mediaClip: MediaClip,
    private val scopeProvider: ProjectLocalSource,
    private val scope: CloseableCoroutineScope,
    private val context: Context,
    userSessionManager: UserSessionManager,
) {

    /**
     * Holds the latest page request. handleSearch cancels it before starting, and both search
     * paths overwrite it with their own job.
     */
    private var loadJob: Deferred<ResultWrapper<TemplateDataDto>?>? = null
    val searchStateFlow = MutableStateFlow(SearchTemplatesQuery.EMPTY)
    val pagingState = MultiTypeHolder(18)
    val flow = pagingState.target.asStateFlow().withFavorites(mediaClip.favoriteIds, userSessionManager.isSignedIn)
    /**
     * Eager sharing keeps this value current from construction, so handleSearch and
     * publishTemplates can read .value synchronously. It stays null until each of the three
     * sources has emitted once.
     */
    val searchUiState: StateFlow<FilterWithSearch?> = combine(
        scopeProvider.filters.map { it.searchFilter }.stateIn(scope, SharingStarted.Eagerly, null),
        searchStateFlow,
        scopeProvider.filtersApplied,
    ) { filter, query, filtersApplied ->
        FilterWithSearch(filter, TemplatesSearchState(query, filtersApplied))
    }.stateIn(scope, SharingStarted.Eagerly, null)
    val searchState = searchUiState.map { it?.templatesSearchState }

    init {
        scope.launch {
            // An empty query passes through at once, so clearing the field resets the list
            // immediately, while typed text waits 500 ms. collectLatest cancels a running
            // handleSearch when a newer state arrives, so typing "ab" quickly starts only one
            // search.
            searchUiState
                .debounce { if (searchStateFlow.value.query.isNullOrEmpty()) 0L else 500L }
                .collectLatest { state -> state?.let { handleSearch(it) } }
        }
    }

    private suspend fun handleSearch(filter: FilterWithSearch) {
        loadJob?.cancel()
        val searchQuery = filter.templatesSearchState
        // Without active filters an empty query just clears the list
        if (!searchQuery.hasFilters && searchQuery.query.query.isNullOrEmpty()) {
            pagingState.reset()
            return
        }
        // Fetches page 0 for the current searchUiState. If that state is null, the result is null
        // and control falls into the empty-state branch below.
        val job = scope.async { searchUiState.value?.let { fetchTemplatesPage(it, 0) } }
        loadJob = job
        val result = job.await()
        val templates = result?.data?.templates
        if (result != null && result.isSuccess && templates != null) {
            result.data?.let { publishTemplates(it) }
        } else {
            // A failed response, a null result and a payload without templates all end here. The
            // type check avoids emitting ListEmptyState again when the list is already empty.
            val state = pagingState.target
            if (state.value !is ListEmptyState) state.update { ListEmptyState }
        }
    }

    suspend fun fetchTemplatesPage(
        filter: FilterWithSearch,
        page: Int
    ): ResultWrapper<TemplateDataDto> {
        val searchQuery = filter.templatesSearchState
        val currentFilter = filter.filter
        val query = searchQuery.query
        // When the query carries its own duration, minDuration and maxDuration below are both sent
        // as 0 instead of the filter's bounds, while durationGroups is passed as is.
        val duration = query.duration
        // A style in the query wins. Otherwise the filter's styleKey is looked up, and a null or
        // unknown key leaves style null, so templateStyle is passed as null.
        val style = query.style ?: TemplateStyle.byKey[currentFilter?.styleKey]
        // The query's orientation takes precedence over the filter's. Sort and fps always come
        // from the filter and mediaType from the device, whatever the query holds.
        return api.searchTemplates(
            page = page,
            sort = currentFilter?.sort,
            query = query.query,
            mediaType = context.getInfoIcon().parseMediaType(),
            orientation = query.orientation.let { if (it != null) it.value else currentFilter?.orientation },
            minDuration = if (duration != null) 0 else currentFilter?.minDuration,
            maxDuration = if (duration != null) 0 else currentFilter?.maxDuration,
            fps = currentFilter?.fps,
            templateStyle = style?.label,
            premium = query.premium,
            colors = query.colors,
            durationGroups = query.durationGroups,
        )
    }

    /**
     * Fetches any page for the current search state and publishes it only when the call succeeds.
     * A failed or null result leaves pagingState untouched.
     */
    suspend fun loadAndPublish(page: Int) {
        val job = scope.async { searchUiState.value?.let { fetchTemplatesPage(it, page) } }
        loadJob = job
        val result = job.await()
        if (result != null) {
            result.data.takeIf { result.isSuccess }?.let {
                publishTemplates(it)
            }
        }
    }

    private fun publishTemplates(data: TemplateDataDto) {
        val templates = data.templates

        val templatesSearchState = searchUiState.value?.templatesSearchState
        val filter = searchUiState.value?.filter
        // The orientation handed to pagingState is the query's if set, otherwise whatever c_2.q
        // returns for the filter, otherwise null.
        val significandBits = templatesSearchState?.query?.orientation ?: filter?.let { c_2.q(it) }

        // The trailing lambda yields the DTO only when this page has templates, so an empty page
        // hands null to pagingState.
        pagingState.add(
            templates.map {
                it.toTemplate(templatesSearchState?.query?.orientation ?: filter?.let { current -> c_2.q(current) })
            },
            significandBits
        ) { data.takeIf { templates.isNotEmpty() } }
    }
}
