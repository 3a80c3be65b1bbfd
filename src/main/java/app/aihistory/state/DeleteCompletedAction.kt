/*
 * Action applied when a deletion of one history item finishes: it clears loading and selection
 * mode in one copy, then picks the follow-up event from the outcome.
 */
package app.aihistory.state

import ai.generation.VideoItem
import com.lanrovo.jalvomex.R
import text.ResourceText

data class DeleteCompletedAction(val historyItem: VideoItem, val isSuccessful: Boolean) : AIHistoryPageAction() {
    override fun reduce(previousState: AIHistoryPageState) : Pair<AIHistoryPageState, AIHistoryPageEvent?> {
        val state = previousState.copy(showLoading = false, isSelectionModeActive = false)
        // Success emits an event naming the removed item; failure emits an error event with the
        // generic something-wrong text instead.
        val action = if (isSuccessful) NotifyRemoveHistoryItemAction(historyItem)
        else WelraTroGenerationState(ResourceText(R.string.general_somethingWrong))
        return Pair(state, action)
    }

    /**
     * Combines both fields with the usual 31 multiplier, so instances equal under the data-class
     * equals also hash alike.
     */
    override fun hashCode(): Int {
        var result = isSuccessful.hashCode()
        result = 31 * result + historyItem.hashCode()
        return result
    }

    override fun toString() = "DeleteCompleted(isSuccessful=$isSuccessful, historyItem=$historyItem)"
}
