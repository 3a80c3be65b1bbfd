/*
 * Immutable state of the video preview screen. INITIAL starts with no aspect ratio and an empty
 * options sheet.
 */
package previewvideo

import generation.VideoSource
import app.invalidation.PageState
import videooptions.VideoOptionsSheetState

data class PreviewVideoScreenState(
    val aspectRatio: VideoSource?,
    val optionsBottomSheetState: VideoOptionsSheetState
) : PageState {

    companion object {
        val INITIAL = PreviewVideoScreenState(null, VideoOptionsSheetState.EMPTY)
    }
}
