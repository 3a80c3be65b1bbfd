/*
 * Drives a paged template list from the current filter and search query. In init, the filter
 * store's filter, the query state and the applied-filter flag are combined into one lazily shared
 * state. Each non-null emission triggers loadTemplates. It resets the pager when neither a filter
 * nor query text is active, and otherwise requests page 1. requestPage turns the filter and query
 * into repository arguments, loadPage fetches further pages for the current state, and
 * publishTemplates maps a response into pager items. The exposed template flow joins the pager
 * state with the favorite ids and the sign-in flag.
 */
package app.favorites

import android.content.Context
import app.account2.UserSessionManager
import category.params.SearchTemplatesQuery
import category.params.TemplatesSearchState
import app.core2.Orientation
import app.core2.TemplatesListState
import app.coroutines.ApplicationScope
import app.filters.FilterStore
import app.network.ApiResponse
import app.network.templates.TemplateRepository
import app.paging.TemplatesPager
import com.lanrovo.core.network.templates.model.TemplateDataDto
import com.lanrovo.templates.data.models.Filter
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TemplatesViewModel(
    private val repository: TemplateRepository,
    favoriteRepository: FavoriteRepository,
    private val filterStore: FilterStore,
    private val scope: ApplicationScope,
    private val context: Context,
    userSession: UserSessionManager
) {

    /**
     * Holds the most recent request started by loadTemplates or loadPage; only loadTemplates
     * cancels it before starting a new one.
     */
    var loadJob: Deferred<ApiResponse<TemplateDataDto>?>? = null
    val queryState = MutableStateFlow(SearchTemplatesQuery.EMPTY)
    val pager = TemplatesPager(22)
    val templates: Flow<TemplatesListState>
    val filters: StateFlow<FilterWithSearch?>
    val selectedFilter: Flow<Filter?>

    init {
        // Lazily with a null start means the store is collected only once something subscribes,
        // and the filter reads as null until the store emits.
        val filterFlow = filterStore.filterState
            .map { it.filter }
            .stateIn<Filter?>(scope, SharingStarted.Lazily, null)
        val favoriteIds = favoriteRepository.favoriteIds
        val isSignedIn = userSession.isSignedIn
        // Sign-in is read through value inside the lambda, so a sign-in change alone does not
        // re-emit; only pager or favorite changes do.
        templates = combine(pager.state.asStateFlow(), favoriteIds) { state, ids ->
            state.withFavorites(ids, isSignedIn.value)
        }
        // combine waits until all three sources have emitted, so this stays null until then; the
        // collector launched below is its first subscriber and starts the sharing.
        filters = combine(filterFlow, queryState, filterStore.isFilterApplied) { filter, query, isFiltered ->
            FilterWithSearch(filter, TemplatesSearchState(query, isFiltered))
        }.stateIn<FilterWithSearch?>(scope, SharingStarted.Lazily, null)
        selectedFilter = filters.map { it?.filter }
        // Every non-null combined state reloads from page 1 for as long as the application scope
        // lives.
        scope.launch {
            filters.collect { state ->
                if (state != null) loadTemplates(state)
            }
        }
    }

    private suspend fun loadTemplates(state: FilterWithSearch) {
        // This also cancels a request that loadPage may still be running.
        loadJob?.cancel()
        val search = state.search
        // Without an active filter or search text there is nothing to request.
        if (!search.isFiltered) {
            val query = search.query.query
            if (query.isNullOrEmpty()) {
                pager.reset()
                return
            }
        }
        // The request reads filters.value at call time rather than the passed state, so it uses
        // the newest combined state; a null value makes the job yield null and leads to the error
        // branch.
        val job = scope.async { filters.value?.let { requestPage(it, 1) } }
        loadJob = job
        val apiResponse = job.await()
        val templates = apiResponse?.data?.templates
        // A null response, success false, or a null template list all end in Error, and the state
        // is only switched when it is not already Error.
        if (apiResponse != null && apiResponse.success && templates != null) {
            apiResponse.data?.let { publishTemplates(it) }
        } else {
            val pagerState = pager.state
            if (pagerState.value !is TemplatesListState.Error) {
                pagerState.update { TemplatesListState.Error }
            }
        }
    }

    suspend fun requestPage(state: FilterWithSearch, page: Int): ApiResponse<TemplateDataDto>? {
        val search = state.search
        val filter = state.filter
        val query = search.query
        val type = query.type
        // An orientation on the query wins; otherwise the filter's key is looked up in
        // Orientation.byKey, and an unknown key sends no orientation.
        var orientation = query.orientation
        if (orientation == null) {
            orientation = filter?.orientation?.let { Orientation.byKey[it] }
        }
        val searchQuery = query.query
        val category = filter?.category
        val aspectRatio = query.aspectRatio
        // The query's aspect ratio label overrides the filter's aspect ratio.
        val ratioLabel = if (aspectRatio != null) aspectRatio.label else filter?.aspectRatio
        // A selected template type overrides the filter's duration bounds.
        val minDuration = if (type != null) 0 else filter?.minDuration
        val maxDuration = if (type != null) 0 else filter?.maxDuration
        // Duration comes from the filter whether or not a type is selected.
        val duration = filter?.duration
        val language = com.facebook.imagepipeline.nativecode.b_2.m(
            com.facebook.imagepipeline.nativecode.b_2.k(context)
        )
        return repository.getTemplates(
            page = page,
            category = category,
            search = searchQuery,
            language = language,
            aspectRatio = ratioLabel,
            minDuration = minDuration,
            maxDuration = maxDuration,
            duration = duration,
            orientation = orientation?.key,
            hasMl = query.hasMl,
            style = query.style,
            theme = query.theme
        )
    }

    suspend fun loadPage(page: Int) {
        // Unlike loadTemplates, this neither cancels the previous job nor marks errors: a null,
        // unsuccessful or dataless response leaves the pager unchanged.
        val job = scope.async { filters.value?.let { requestPage(it, page) } }
        loadJob = job
        val apiResponse = job.await()
        if (apiResponse != null) {
            val data = if (apiResponse.success) apiResponse.data else null
            if (data != null) {
                publishTemplates(data)
            }
        }
    }

    fun publishTemplates(data: TemplateDataDto) {
        val templates = data.templates
        val search = filters.value?.search
        val legacyFilter = filters.value?.filter
        val aspectRatio = search?.query?.aspectRatio
            ?: legacyFilter?.let { com.facebook.imagepipeline.nativecode.c_2.v(it) }
        // Each item's ratio is found the same way as aspectRatio above: the query's ratio first,
        // otherwise a value derived from the legacy filter.
        val items = templates.map { template ->
            val mappedRatio = search?.query?.aspectRatio
                ?: legacyFilter?.let { com.facebook.imagepipeline.nativecode.c_2.v(it) }
            com.bumptech.glide.c_2.h(template, mappedRatio)
        }
        // The lambda reports whether this response carried no templates.
        pager.addPage(items, aspectRatio) { templates.isEmpty() }
    }
}
