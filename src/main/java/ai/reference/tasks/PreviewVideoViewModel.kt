/*
 * View model for the video preview screen, built on the base MVI class and a TaggedDispatcher.
 * When it is created, it reads the typed route from saved state and passes a PrepareVideoConfig
 * built from that route to refineImage on its coroutine scope. downloadVideo first emits an effect
 * to show the download options. It then saves the route's video and emits a success effect for
 * each saved path.
 */
package ai.reference.tasks

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.dispatch2.UiState
import app.media5.TaggedDispatcher
import app.network.AppSettings
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.feature.quaverio.previewvideo.navigation.PreviewVideoScreenRoute
import config.ImageToVideoConfig
import gallery.MediaSaver
import gallery.TypeOfFiles
import java.util.UUID
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import tracking.TrackingSource

class PreviewVideoViewModel(
    savedStateHandle: SavedStateHandle,
    private val downloader: MediaSaver,
    private val sessionRepository: AppSettings,
    private val analyticsRepository: TrackingSource,
    private val router: ImageToVideoConfig

) : BaseMviViewModel<UiState, Effect>(
    initialState = PreviewVideoScreenState.DEFAULT,
    dispatcher = TaggedDispatcher()
) {

    /**
     * Decoded once, when the object is built. Both init and downloadVideo read this same route.
     */
    private val route = savedStateHandle.toRoute<PreviewVideoScreenRoute>()

    init {
        coroutineScope.launch {
            refineImage(
                media = PrepareVideoConfig(
                    videoConfig = route
                )
            )
        }
    }

    fun downloadVideo() {
        emitEffect(NavigationEvent.ShowDownloadOptions)
        // Uses the last path segment of the URL as the file name. If the URL has no path segment,
        // the name becomes mediaapp_video_<random UUID>.mp4.
        val fileName = Uri.parse(route.videoUrl)
            .lastPathSegment ?: "mediaapp_video_${UUID.randomUUID()}.mp4"

        // Each path the flow emits becomes a SaveMediaSuccess effect. The flow is collected on the
        // view model's coroutine scope.
        downloader.downloadFlow(
            imageUrl = route.videoUrl,
            fileName = fileName,
            type = TypeOfFiles.VIDEO
        ).onEach { imagePath ->
            emitEffect(NavigationEvent.SaveMediaSuccess(mediaPath = imagePath))
        }.launchIn(coroutineScope)
    }
}
