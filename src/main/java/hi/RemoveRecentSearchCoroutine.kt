package hi

import app.templates4.SearchTemplatesQuery

class RemoveRecentSearchCoroutine internal constructor(
    private val viewModel: SearchTemplatesViewModel,
    private val query: String
) {

    /**
     * Runs the filter for this query. It removes nothing from the recent list.
     */
    suspend fun setQuery() {
        viewModel.searchDependencies.filterTemplatesUseCase.filter(SearchTemplatesQuery(query = query))
    }

    suspend fun removeFromRecent() {
        // Drops the stored entry that matches the query ignoring case
        viewModel.recentSearchRepository.remove(query)
    }
}
