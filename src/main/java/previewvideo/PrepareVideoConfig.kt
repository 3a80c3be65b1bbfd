/*
 * Reducer built from the screen's navigation route. At construction it derives the playback media
 * from the route's video URL and works out the aspect ratio. Reducing stores that ratio in the
 * screen state and emits PrepareMedia as the next step, so media preparation always follows the
 * configuration.
 */
package previewvideo

import com.lanrovo.feature.quaverio.previewvideo.navigation.PreviewVideoScreenRoute
import generation.VideoSource
import mvi.ReducerResult
import playback.PlaybackMedia
import app.caldaza.MediaUtils

data class PrepareVideoConfig(private val videoConfig: PreviewVideoScreenRoute) : PreviewVideoReducer() {

    private val mediaItem = PlaybackMedia.fromUrl(videoConfig.videoUrl)

    // Falls back to the ratio name when the size gives no ratio
    private val aspectRatio: VideoSource? =
        MediaUtils.aspectRatioFromSize(videoConfig.width, videoConfig.height)
            ?: MediaUtils.parseAspectRatio(videoConfig.ratioName)

    override fun reduce(previousState: PreviewVideoScreenState): ReducerResult = ReducerResult(
        previousState.copy(aspectRatio = aspectRatio),
        PrepareMedia(mediaItem)
    )
}
