/*
 * Turns the navigation route's video settings into preview state. The media request and the aspect
 * ratio are both worked out once, when the object is built. Each reduce call then stores that
 * ratio and returns a PrepareMedia action that carries the same request.
 */
package ai.reference.tasks

import app.player.ImageRequest
import com.lanrovo.feature.quaverio.previewvideo.navigation.PreviewVideoScreenRoute
import rh.AspectRatioMatcher

data class PrepareVideoConfig(val videoConfig: PreviewVideoScreenRoute) : StateReducer() {

    /**
     * Built from the route's video URL. Every PrepareMedia that reduce returns shares this one
     * instance.
     */
    private val mediaItem = ImageRequest.fromUrl(videoConfig.videoUrl)

    // Falls back to the ratio name when the dimensions match no known ratio
    private val aspectRatio = AspectRatioMatcher.findByDimensions(
        width = videoConfig.width,
        height = videoConfig.height
    ) ?: AspectRatioMatcher.findByName(videoConfig.ratioName)

    override fun reduce(previousState: PreviewVideoScreenState): Pair<PreviewVideoScreenState, PreviewVideoAction?> {
        return Pair(
            previousState.copy(
                aspectRatio = aspectRatio,
            ),
            PrepareMedia(mediaItem)
        )
    }
}
