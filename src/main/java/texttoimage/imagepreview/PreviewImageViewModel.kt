/*
 * Drives the image preview screen in MVI style: each PreviewIntent passed to sendEvent is reduced
 * by its own reduce into a new PreviewImageScreenState. The initial state is built from the
 * navigation route stored in the SavedStateHandle. A download sends DownloadStarted, logs an
 * analytics event, saves the file through MediaSaver, and sends DownloadFinished for each result
 * the save flow emits.
 */
package texttoimage.imagepreview

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.gallery.save.DownLoadFileResult
import app.gallery.save.MediaSaver
import app.gallery.save.MediaType
import app.media.MediaSource
import app.caldaza.MediaUtils
import com.facebook.imagepipeline.nativecode.b_2
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.feature.texttoimage.imagepreview.navigation.PreviewImageScreenRoute
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tracking.ProfileState
import ui.preview.PreviewImageOptionsBottomSheetState
import ui.preview.PreviewOption

class PreviewImageViewModel(
    handle: SavedStateHandle,
    private val fileDownloader: MediaSaver,
    private val optionTracker: ProfileState,
    private val fileRepository: MediaSource,
) : BaseMviViewModel<PreviewImageScreenState, PreviewIntent, PreviewEffect>(
    handle.initialState(),
    { intent: PreviewIntent, state: PreviewImageScreenState -> intent.reduce(state) }
) {

    companion object {

        /**
         * The aspect ratio comes from the route's width and height. The bottom sheet starts in its
         * default state, and no download is in progress.
         */
        private fun SavedStateHandle.initialState(): PreviewImageScreenState {
            val imageConfig = toRoute<PreviewImageScreenRoute>()

            return PreviewImageScreenState(
                imageConfig = imageConfig,
                aspectRatio = imageConfig.run { MediaUtils.aspectRatioFromSize(width, height) },
                optionsBottomSheetState = PreviewImageOptionsBottomSheetState.Default,
                inDownloading = false
            )
        }
    }

    // This is read from the current state on every access, so it always reflects the latest
    // reduced config.
    private val imageConfig: PreviewImageScreenRoute
        get() = state.value.imageConfig

    fun downloadImage() {
        // This is sent first, so the state shows the download in progress before the save begins.
        sendEvent(DownloadStarted)
        optionTracker.analytics.logEvent(PreviewOption.DOWNLOAD.eventName, null)

        val sourcePath = imageConfig.filePath
        // Target file name is derived from the image's URI
        val targetPath = b_2.n(Uri.parse(imageConfig.filePath))

        // Every emission sends DownloadFinished, whether the save succeeded or failed. The flow
        // runs in viewModelScope, so it is cancelled when the view model is cleared.
        MediaSaver.mediaSaveFlow(fileDownloader,
            sourcePath,
            targetPath,
            MediaType.IMAGE)
            .onEach { result ->
                sendEvent(DownloadFinished(isDownloadedSuccess = result is DownLoadFileResult.Success))
            }.launchIn(viewModelScope)
    }

}
