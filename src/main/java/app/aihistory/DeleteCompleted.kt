/*
 * Reducer for a finished delete that clears loading and exits selection mode whatever the outcome,
 * then picks an effect from it.
 */
package app.aihistory

import app.ai.HistoryItem
import kotlin.Pair
import app.text.ResourceText
import com.lanrovo.jalvomex.R

data class DeleteCompleted(
    val isSuccessful: Boolean,
    val historyItem: HistoryItem
) : Action() {
    override fun reduce(previousState: AIHistoryPageState): Pair<AIHistoryPageState, Effect?> {
        val newState = previousState.copy(
            showLoading = false,
            isSelectionModeActive = false
        )

        // Both outcomes give the same state; success asks to remove historyItem, failure shows the
        // generic something-wrong text.
        val effect =
            if (isSuccessful) NotifyRemoveHistoryItemEffect(historyItem)
            else ShowErrorMessageEffect(ResourceText(R.string.general_somethingWrong))

        return Pair(newState, effect)
    }
}
