package app.search

import app.results.IdleResults
import app.results.SearchResults
import com.lanrovo.jalvomex.R

/**
 * The template search's state (missing, written from app/callbacks/TemplateScreen.kt): the query
 * (its text and whether filters are applied), whether the search is expanded, what it shows, the
 * recent searches (null until read) and the popular ones (string resources).
 */
data class TemplateSearchUiState(
    val query: TemplateSearchQuery?,
    val isExpanded: Boolean,
    val results: SearchResults,
    val recentSearches: List<String>?,
    val popularSearches: List<Int>,
) {
    companion object {
        val INITIAL = TemplateSearchUiState(
            query = TemplateSearchQuery(SearchTerm(""), filtered = false),
            isExpanded = false,
            results = IdleResults,
            recentSearches = null,
            popularSearches = listOf(
                R.string.searches_popular_first,
                R.string.searches_popular_second,
                R.string.searches_popular_third
            ),
        )
    }
}

data class TemplateSearchQuery(val term: SearchTerm, val filtered: Boolean)

data class SearchTerm(val text: String)
