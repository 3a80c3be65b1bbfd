/*
 * Immutable UI state for the preview screen. It holds the aspect ratio, which is null until a
 * reducer sets it, and the state of the options bottom sheet.
 */
package ai.reference.tasks

import app.ai.AspectRatio
import app.dispatch2.UiState
import preview.PreviewOptionsState

data class PreviewVideoScreenState(
    val aspectRatio: AspectRatio?,
    val optionsBottomSheetState: PreviewOptionsState
) : UiState {

    companion object {
        val DEFAULT = PreviewVideoScreenState(
            aspectRatio = null,
            optionsBottomSheetState = PreviewOptionsState.DEFAULT
        )
    }

}
