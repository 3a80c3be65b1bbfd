/*
 * Immutable image preview screen state: the route it was opened with, an aspect ratio matched from
 * that route, the options sheet state and the download flag.
 */
package app.imagepreview

import app.ai.AspectRatio
import app.dispatch2.UiState
import app.previewoptions.PreviewImageOptionsState
import com.lanrovo.feature.texttoimage.imagepreview.navigation.PreviewImageScreenRoute

data class PreviewImageScreenState(
    val imageConfig: PreviewImageScreenRoute,
    val aspectRatio: AspectRatio?,
    val optionsBottomSheetState: PreviewImageOptionsState,
    val inDownloading: Boolean,
) : UiState
