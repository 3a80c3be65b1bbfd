/*
 * Intent that shows or hides the options bottom sheet, keeping its current options unchanged and
 * emitting no effect.
 */
package texttoimage.imagepreview

import ui.preview.PreviewImageOptionsBottomSheetState

data class ChangeOptionsBottomSheetState(
    val isVisible: Boolean
) : PreviewIntent() {

    override fun reduce(previousState: PreviewImageScreenState): Pair<PreviewImageScreenState, PreviewEffect?> {
        val options = previousState.optionsBottomSheetState.options
        return Pair(
            previousState.copy(optionsBottomSheetState = PreviewImageOptionsBottomSheetState(options, isVisible)),
            null
        )
    }
}
