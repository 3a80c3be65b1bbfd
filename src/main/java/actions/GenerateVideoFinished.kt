/*
 * Reducer step run when a video generation completes: it clears the active generation and
 * navigates to the preview screen, whose route is built from the finished item.
 */
package actions

import app.ai.QuaveRioItemModel
import com.lanrovo.feature.quaverio.previewvideo.navigation.PreviewVideoScreenRoute
import store.Pair2

internal data class GenerateVideoFinished(val socketEvent: QuaveRioItemModel) :
    ReducerAction() {
    override fun reduce(previousState: GeneratorState): Pair2<GeneratorState, UiEffect?> {
        val newState = previousState.copy(
            activeGeneration = null
        )
        return Pair2(newState, NavigateToPreviewVideo(
            PreviewVideoScreenRoute(
                id = socketEvent.id,
                videoUrl = socketEvent.videoUrl.orEmpty(),
                coverImageUrl = socketEvent.imageUrl.orEmpty(),
                height = socketEvent.height,
                width = socketEvent.width,
                aspectRatio = socketEvent.aspectRatio.toDisplay()
            )
        ))
    }
}
