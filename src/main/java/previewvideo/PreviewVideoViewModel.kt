/*
 * View model for the video preview screen, which drives it through the base MVI reducers and
 * intents. It reads the navigation route from the saved state once, and on creation it processes
 * PrepareVideoConfig, which sets the aspect ratio and leads on to media preparation. Saving first
 * processes PrepareVideoSave, then collects the saver's flow in the view model scope and feeds
 * each save state back as VideoSaveStateChanged.
 */
package previewvideo

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.feature.quaverio.previewvideo.navigation.PreviewVideoScreenRoute
import app.gallery.save.MediaSaver
import gallery.MediaType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import media.MediaRepositoryImpl
import navigation.NavigationEntry
import navigator.Navigator
import java.util.UUID

class PreviewVideoViewModel(
    savedStateHandle: SavedStateHandle,
    private val videoSaver: MediaSaver,
    private val mediaRepository: MediaRepositoryImpl,
    private val tracker: NavigationEntry,
    private val navigator: Navigator
) : BaseMviViewModel<PreviewVideoScreenIntent, PreviewVideoScreenState, PreviewVideoEffect>
    (PreviewVideoScreenState.INITIAL, {}) {

    private val route = savedStateHandle.toRoute<PreviewVideoScreenRoute>()

    init {
        viewModelScope.launch {
            process(PrepareVideoConfig(videoConfig = route))
        }
    }

    private fun saveVideo() {
        processAction(PrepareVideoSave)
        val videoUrl = route.videoUrl
        val urlPath = Uri.parse(route.videoUrl).lastPathSegment
        // The last path segment of the URL becomes the file name. A URL with no path segment gets
        // a random UUID name with an .mp4 extension instead.
        val videoFileName = urlPath ?: "northwind_video_${UUID.randomUUID()}.mp4"
        videoSaver.mediaSaveFlow(
            url = videoUrl,
            fileName = videoFileName,
            MediaType.VIDEO
        ).onEach { saveState -> process(VideoSaveStateChanged(saveState)) }
            .launchIn(viewModelScope)
    }

}
