package app.aihistory

import app.mvi.Pair2
import app.uitext.ResourceText
import com.lanrovo.jalvomex.R

data class OnDownloadCompleted(val isSuccessful: Boolean) : Action() {
    override fun reduce(previousState: AIHistoryPageState): Pair2<AIHistoryPageState, Effect?> {
        // Selection mode exits and progress resets to null on either outcome; success returns
        // NoEffect, not null.
        val newState = previousState.copy(
            isSelectionModeActive = false,
            downloadProgress = null
        )

        val effect =
            if (isSuccessful) NoEffect
            else ShowErrorMessageEffect(ResourceText(R.string.general_somethingWrong))

        return Pair2(newState, effect)
    }
}
