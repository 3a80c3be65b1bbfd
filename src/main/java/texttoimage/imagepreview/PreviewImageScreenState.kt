/*
 * Immutable preview screen state, replaced by each PreviewIntent's reduce. It holds the route
 * config, an aspect ratio that may be null, the bottom-sheet state and the download flag.
 */
package texttoimage.imagepreview

import ai.generation.VideoSource
import app.invalidation.PageState
import com.lanrovo.feature.texttoimage.imagepreview.navigation.PreviewImageScreenRoute
import ui.preview.PreviewImageOptionsBottomSheetState

data class PreviewImageScreenState(
    val imageConfig: PreviewImageScreenRoute,
    val aspectRatio: VideoSource?,
    val optionsBottomSheetState: PreviewImageOptionsBottomSheetState,
    val inDownloading: Boolean
) : PageState
