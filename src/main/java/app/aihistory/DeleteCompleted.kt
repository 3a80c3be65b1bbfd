package app.aihistory

import app.ai.HistoryItem
import app.mvi.Pair2
import app.uitext.ResourceText
import com.lanrovo.jalvomex.R

data class DeleteCompleted(
    val isSuccessful: Boolean,
    val historyItem: HistoryItem
) : Action() {
    /**
     * Loading and selection mode end on both outcomes; only success emits the removal notice, and
     * failure shows a generic error.
     */
    override fun reduce(previousState: AIHistoryPageState): Pair2<AIHistoryPageState, Effect?> {
        val newState = previousState.copy(
            showLoading = false,
            isSelectionModeActive = false
        )

        val effect =
            if (isSuccessful) NotifyRemoveHistoryItemEffect(historyItem)
            else ShowErrorMessageEffect(ResourceText(R.string.general_somethingWrong))

        return Pair2(newState, effect)
    }
}
