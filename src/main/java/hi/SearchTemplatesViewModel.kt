/*
 * Keeps the search screen state in sync with three flows (template list, search state and recent
 * searches), copying each emitted value into SearchTemplatesState. Dependencies come from a named
 * Koin scope opened at construction. clear first runs release, which resets the shared
 * repository's cache, results, query and job, then closes that scope.
 */
package hi

import com.lanrovo.core.base.mvi.BaseMviViewModel
import gi.SearchTemplatesDependencies
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.templates4.SearchTemplatesQuery
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.network2.RecentSearchRepository
import app.paywall.analytics.AnalyticsTracker

/**
 * The presentation layer holder for search templates
 */
class SearchTemplatesViewModel(
    val recentSearchRepository: RecentSearchRepository,
    val analyticsTracker: AnalyticsTracker
) : BaseMviViewModel<SearchTemplatesState>(
    SearchTemplatesState.DEFAULT,
    {}
) {

    val koinScope: Scope = GlobalContext.get().getOrCreateScope(
        "SearchTemplatesScopeName",
        named("SearchTemplatesScopeName")
    )

    // Resolved eagerly from koinScope, so this property must stay declared after koinScope.
    val searchDependencies: SearchTemplatesDependencies = koinScope.get<SearchTemplatesDependencies>()

    init {

        coroutineScope.launch {
            // collectLatest cancels an unfinished handler when a newer value arrives, so only the
            // newest list state is applied.
            searchDependencies.filterTemplatesUseCase.repository.stateFlow.collectLatest { templatesState ->
                setState { it.copy(templatesState = templatesState) }
            }
        }

        coroutineScope.launch {
            searchDependencies.searchStates.collect { searchState ->
                setState { it.copy(searchState = searchState) }
            }
        }

        coroutineScope.launch {
            recentSearchRepository.recentSearches.collectLatest { recentSearches ->
                setState { it.copy(recentSearches = recentSearches) }
            }
        }
    }

    override fun clear() {
        release()
        koinScope.close()
        super.clear()
    }

    fun setExpanded(expanded: Boolean) {
        coroutineScope.launch { setState { it.copy(expanded = expanded) } }
    }

    fun saveRecentSearch() {
        coroutineScope.launch {
            // A null or empty query is skipped, so blank searches are never stored.
            state.value.searchState?.query?.query
                .takeIf { !it.isNullOrEmpty() }
                ?.let { recentSearchRepository.add(it) }
        }
    }

    fun release() {
        val repository = searchDependencies.filterTemplatesUseCase.repository
        val cache = repository.cache
        // The cache is cleared on its own scope, so release returns before clearing finishes.
        cache.scope.launch { cache.clear() }
        repository.searchResults.reset()
        repository.query.value = SearchTemplatesQuery.EMPTY
        repository.searchJob?.cancel(null)
    }
}
