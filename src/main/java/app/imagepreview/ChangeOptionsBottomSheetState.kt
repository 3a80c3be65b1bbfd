/*
 * Reducer action that shows or hides the options bottom sheet, keeping its current options, and
 * emits no effect.
 */
package app.imagepreview

import app.previewoptions.PreviewImageOptionsState

data class ChangeOptionsBottomSheetState(val isVisible: Boolean) : PreviewImageScreenAction() {
    override fun reduce(previousState: PreviewImageScreenState) = previousState.copy(
        optionsBottomSheetState = PreviewImageOptionsState(
            options = previousState.optionsBottomSheetState.options,
            isVisible = isVisible
        )
    ) to null
}
