/*
 * Holds the immutable screen state that every reducer in this package copies field by field and
 * returns as a UiState.
 */
package app.aihistory

import app.ai.AIHistoryState
import app.ai.HistoryItem
import app.dispatch2.UiState
import app.aihistory.options.OptionSheetItem as SheetItem

data class AIHistoryPageState(
    val history: AIHistoryState?,
    val selectedItems: List<HistoryItem>,
    val options: List<SheetItem>,
    val isSignedIn: Boolean,
    val showLoading: Boolean,
    val isSelectionModeActive: Boolean,
    val downloadProgress: Int?
) : UiState {
    /**
     * Has no backing field, so reducers change selection mode through isSelectionModeActive in
     * copy.
     */
    val isSelectionMode: Boolean get() = isSelectionModeActive
}
