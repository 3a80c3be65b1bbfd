/*
 * Reducer that shows or hides the video options bottom sheet. It builds a new sheet state that
 * keeps the previous options and takes the given visibility, and it starts no follow-up intent.
 */
package previewvideo

import mvi.ReducerResult
import videooptions.VideoOptionsSheetState

data class ChangeOptionsBottomSheetState(
    private val isVisible: Boolean
) : PreviewVideoReducer() {
    override fun reduce(previousState: PreviewVideoScreenState): ReducerResult =
        ReducerResult(
            newState = previousState.copy(
                optionsBottomSheetState = VideoOptionsSheetState(
                    options = previousState.optionsBottomSheetState.options,
                    isVisible = isVisible
                )
            ),
            newIntent = null
        )
}
