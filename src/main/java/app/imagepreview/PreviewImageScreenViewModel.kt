/*
 * View model for the image preview screen. Its initial state comes from the navigation route in
 * the saved state, with the aspect ratio matched from the route's width and height. downloadImage
 * dispatches DownloadStarted, sends the download option key through downloadOptions, then collects
 * the repository's download flow in viewModelScope. For each emitted result it dispatches
 * DownloadFinished. The reducers in those action classes turn each step into new state and
 * effects.
 */
package app.imagepreview

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.previewoptions.PreviewImageOption
import app.previewoptions.PreviewImageOptionsState
import app.ratio.AspectRatioMatcher
import app.settings4.ReportableSettings
import app.wrapper.ContentHolder
import com.google.android.gms.internal.measurement.z3_2
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.feature.texttoimage.imagepreview.navigation.PreviewImageScreenRoute
import gallery.MediaLoadCallback
import gallery.MediaSaver
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PreviewImageScreenViewModel(
    savedStateHandle: SavedStateHandle,
    private val imageRepository: MediaSaver,
    private val downloadOptions: ContentHolder,
    private val analytics: ReportableSettings,
) : BaseMviViewModel<PreviewImageScreenState, PreviewImageScreenEffect>(
    initialState = savedStateHandle.toRoute<PreviewImageScreenRoute>().let { route ->
        PreviewImageScreenState(
            imageConfig = route,
            optionsBottomSheetState = PreviewImageOptionsState.Default,
            aspectRatio = AspectRatioMatcher.match(
                route.width,
                route.height
            ),
            inDownloading = false,
        )
    },
    { }
) {

    fun downloadImage() {
        // Dispatched before the flow is built, so the downloading flag is set for the whole save.
        dispatch(DownloadStarted)
        downloadOptions.content.send(PreviewImageOption.DOWNLOAD.key, null)
        imageRepository.downloadFlow(
            source = route.filePath,
            imageTypes = z3_2.k(Uri.parse(route.filePath)),
            callback = MediaLoadCallback.IMAGE
        ).onEach {
            // Any result other than Success counts as a failure and produces the error effect.
            val isDownloadedSuccess = it is MediaLoadResult.Success
            dispatch(
                DownloadFinished(
                    isDownloadedSuccess = isDownloadedSuccess
                )
            )
        }.launchIn(viewModelScope)
    }

    // Read from the current state on each access, so it follows whatever imageConfig the state
    // holds.
    val route: PreviewImageScreenRoute
        get() = state.value.imageConfig
}
