/*
 * Holds loaded history items plus flags for further pages and loading.
 */
package app.ai

data class AIHistoryState(
    val historyItems: List<Any?> = emptyList(),
    val hasMore: Boolean = true,
    val isLoading: Boolean = false,
)
