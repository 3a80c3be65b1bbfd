/*
 * Holds the immutable screen state for template search: list state, expansion and visibility
 * flags, the active search state, recent searches, and popular-search string resource ids.
 */
package hi

import com.lanrovo.jalvomex.R
import app.dispatch2.UiState
import app.model.InitialState
import app.model.ListState
import app.templates4.TemplatesSearchState

data class SearchTemplatesState(
    val templatesState: ListState,
    val haseMore: Boolean = false,
    val expanded: Boolean,
    val searchState: TemplatesSearchState?,
    val recentSearches: List<String>?,
    val popularSearches: List<Int>,
    val isVisible: Boolean
) : UiState {

    companion object {
        /**
         * Starting state: recentSearches is null rather than empty until the repository first
         * emits, and the three popular searches are fixed resource ids.
         */
        val DEFAULT = SearchTemplatesState(
            templatesState = InitialState,
            expanded = false,
            searchState = null,
            recentSearches = null,
            popularSearches = listOf(
                R.string.searches_popular_first,
                R.string.searches_popular_second,
                R.string.searches_popular_third
            ),
            isVisible = false
        )
    }
}
