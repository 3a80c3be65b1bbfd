package app.aihistory

import app.ai.HistoryItem
import app.ai.HistoryItemType

/** A tab of the AI media list (MyAIMediaScreenState.tabs): the user's AI images or AI clips, as far as loaded. */
data class AiMediaTab(
    val type: HistoryItemType,
    val items: List<HistoryItem> = emptyList(),
    val isLoading: Boolean = false,
    val hasMore: Boolean = true,
    val failed: Boolean = false,
)
