/*
 * Immutable history screen state: an empty list, hasMore true, isLoading false.
 */
package ai.generation

data class AIHistoryState(
    val historyItems: List<TextToImageHistoryItemModel> = emptyList(),
    val hasMore : Boolean = true,
    val isLoading : Boolean = false
)
