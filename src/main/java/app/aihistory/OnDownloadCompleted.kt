/*
 * Reducer for a finished download that exits selection mode and clears downloadProgress to null
 * whatever the outcome.
 */
package app.aihistory

import kotlin.Pair
import app.text.ResourceText
import com.lanrovo.jalvomex.R

data class OnDownloadCompleted(val isSuccessful: Boolean) : Action() {
    override fun reduce(previousState: AIHistoryPageState): Pair<AIHistoryPageState, Effect?> {
        val newState = previousState.copy(
            isSelectionModeActive = false,
            downloadProgress = null
        )

        // Success returns NoEffect rather than null; failure shows the generic something-wrong
        // text.
        val effect =
            if (isSuccessful) NoEffect
            else ShowErrorMessageEffect(ResourceText(R.string.general_somethingWrong))

        return Pair(newState, effect)
    }
}
