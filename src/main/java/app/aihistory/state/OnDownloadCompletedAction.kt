/*
 * Action applied when a download finishes, whatever its outcome: it leaves selection mode, clears
 * the progress value, and picks the follow-up event from the result.
 */
package app.aihistory.state

import com.lanrovo.jalvomex.R
import text.ResourceText

data class OnDownloadCompletedAction(val isSuccessful: Boolean) : AIHistoryPageAction() {
    override fun reduce(previousState: AIHistoryPageState): Pair<AIHistoryPageState, AIHistoryPageEvent?> {
        val state = previousState.copy(isSelectionModeActive = false, downloadProgress = null)
        // Success emits DragCallback; failure emits an error event with the generic
        // something-wrong string.
        val action = if (isSuccessful) DragCallback else WelraTroGenerationState(ResourceText(R.string.general_somethingWrong))
        return Pair(state, action)
    }

    override fun toString() = "OnDownloadCompleted(isSuccessful=$isSuccessful)"
}
