/*
 * Holds the detail page's video preview, its rating and the mode sheet state.
 */
package ui

import app.templates7.TemplatesModeBottomSheetState
import app.model.RatingModel
import app.dispatch2.UiState
import videopreview.VideoPreview

data class TemplatesDetailScreenPageState(
    val preview: VideoPreview?,
    val rating: RatingModel?,
    val modeBottomSheetState: TemplatesModeBottomSheetState,
) : UiState {
    companion object {
        /**
         * Starts empty; no rating action is sent for presets or when the fetch fails.
         */
        val DEFAULT = TemplatesDetailScreenPageState(
            preview = null,
            rating = null,
            modeBottomSheetState = TemplatesModeBottomSheetState.EMPTY
        )
    }
}
