/*
 * Immutable state for the template detail screen, where preview and rating stay null until they
 * are supplied.
 */
package editor.sheets

import aj.VideoPreview
import app.invalidation.PageState
import px.TemplateRating
import zi.ModeBottomSheetState

data class TemplatesDetailScreenPageState(
    val preview: VideoPreview?,
    val rating: TemplateRating?,
    val modeBottomSheetState: ModeBottomSheetState
) : PageState {
    companion object {
        /**
         * Initial state given to the view model, with the mode bottom sheet closed.
         */
        val DEFAULT = TemplatesDetailScreenPageState(
            preview = null,
            rating = null,
            modeBottomSheetState = ModeBottomSheetState.Closed
        )
    }
}
