package app.search

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.ListAvailable
import app.model.ListState
import app.model.TemplateModel
import app.network.templates.TemplateApi
import app.network2.RecentSearchRepository
import app.filters.FilterStore
import com.lanrovo.templates.data.models.DurationStateItem
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import app.results.FoundResults
import app.results.IdleResults
import app.results.LoadingResults
import com.facebook.imagepipeline.nativecode.ScreenHelpers
import java.io.IOException
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mappers.ItemSelector
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import repositories.templateEntity
import scope.ScopeHandle

/**
 * The templates tab's search (missing, written from app/callbacks/TemplateScreen.kt's search bar):
 * the templates whose titles hold the query, from the backend's search (v1/templates/search, 20 a
 * page, a page more when the last one shows), searched once the typed text rests for half a second
 * (as video/list/TemplatesRepository waits) or at once when the search is sent, which also keeps
 * the query among the recent searches (RecentSearchRepository). The details opened from the results
 * go over them: the "SearchTemplatesScopeName" scope holds them. The filters applied
 * (app.filters.FilterStore, set by TemplateFiltersFragment) filter it: the subcategory, the sort
 * order, the aspect ratio, the length's range, the frame rate and the kind of template; the
 * lengths found are kept for the filters' duration range.
 */
@OptIn(FlowPreview::class)
class TemplateSearchViewModel(
    private val templateApi: TemplateApi,
    private val recentSearchRepository: RecentSearchRepository,
    private val context: Context,
    private val filterStore: FilterStore,
) : ViewModel(), ScopeHandle {

    val uiState = MutableStateFlow(TemplateSearchUiState.INITIAL)
    private val typed = MutableStateFlow("")
    private var searchJob: Job? = null

    init {
        GlobalContext.get().getOrCreateScope(SCOPE_NAME, named(SCOPE_NAME)).declare<ScopeHandle>(this, allowOverride = true)
        viewModelScope.launch {
            recentSearchRepository.searchesObserver.collect { recent -> uiState.update { it.copy(recentSearches = recent) } }
        }
        viewModelScope.launch {
            typed.debounce { if (it.isEmpty()) 0L else 500L }.collectLatest { search(it) }
        }
        // The filters applied (TemplateFiltersFragment) filter the search: a new filter searches
        // the query again, and the field shows whether one is applied.
        viewModelScope.launch {
            filterStore.filters.map { it.filter }.distinctUntilChanged().drop(1).collect {
                uiState.update { state -> state.copy(query = state.query?.copy(filtered = !it.isDefault())) }
                uiState.value.query?.term?.text?.takeIf { text -> text.isNotEmpty() }?.let(::search)
            }
        }
    }

    override fun flow(): Flow<ListState> = uiState.map { state ->
        ListAvailable(state.results.templates, (state.results as? FoundResults)?.hasMore ?: false, null)
    }

    fun onQueryChange(text: String) {
        uiState.update { it.copy(query = TemplateSearchQuery(SearchTerm(text), !filterStore.filters.value.filter.isDefault())) }
        typed.value = text
    }

    fun onSearch(text: String) {
        viewModelScope.launch {
            if (text.isNotEmpty()) recentSearchRepository.add(text)
        }
        search(text)
    }

    fun onExpandedChange(expanded: Boolean) {
        uiState.update { it.copy(isExpanded = expanded) }
    }

    fun removeRecentSearch(text: String) {
        viewModelScope.launch { recentSearchRepository.remove(text) }
    }

    /** The last template found shows: the next page, when there is one and none is loading. */
    fun onTemplateVisible(template: TemplateModel) {
        val results = uiState.value.results as? FoundResults ?: return
        if (!results.hasMore || results.isLoading || template != results.templates.lastOrNull()) return
        uiState.update { it.copy(results = FoundResults(results.templates, true, true)) }
        searchJob = viewModelScope.launch { load(uiState.value.query?.term?.text.orEmpty(), results.templates) }
    }

    private fun search(text: String) {
        searchJob?.cancel()
        if (text.isEmpty()) {
            uiState.update { it.copy(results = IdleResults) }
            return
        }
        uiState.update { it.copy(results = LoadingResults) }
        searchJob = viewModelScope.launch { load(text, emptyList()) }
    }

    /** The page after [shown] of the templates found for [text]; a failed page ends the list. */
    private suspend fun load(text: String, shown: List<TemplateModel>) {
        val filter = filterStore.filters.value.filter
        val response = try {
            templateApi.searchTemplates(
                shown.size, filter.subcategory?.id?.takeIf { it > 0 }, filter.sortBy, text, ScreenHelpers.languageCode(ScreenHelpers.appLocale(context)), filter.aspectRatio,
                filter.durationStart, filter.durationEnd, null, null, filter.framePerSeconds, filter.templateType.takeIf { it != "all" }, null, null,
            )
        } catch (e: IOException) {
            null
        }
        val data = if (response?.isSuccessful == true) response.body()?.data else null
        // The lengths found feed the filters' duration range.
        data?.durationStats?.let { stats -> filterStore.updateDurationStats(stats.map { DurationStateItem(it.count, it.duration) }) }
        val page = data?.templates.orEmpty()
        val templates = shown + page.map { ItemSelector.createItem(templateEntity(it), null) }
        uiState.update { it.copy(results = FoundResults(templates, false, page.size == PAGE_SIZE)) }
    }

    companion object {
        const val SCOPE_NAME = "SearchTemplatesScopeName"
        private const val PAGE_SIZE = 20
    }
}
