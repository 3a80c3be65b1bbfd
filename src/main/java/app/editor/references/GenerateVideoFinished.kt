/*
 * Turns a finished-generation event into editor state with no generation in progress, plus a side
 * effect that opens the preview screen for the generated item.
 */
package app.editor.references

import ai.generation.QuaveRioItemModel
import com.lanrovo.feature.quaverio.previewvideo.navigation.PreviewVideoScreenRoute

data class GenerateVideoFinished(
    val socketEvent: QuaveRioItemModel
) : EditAction() {
    /**
     * Absent video or image URLs become empty strings, and a missing aspect ratio passes ratio as
     * null.
     */
    override fun reduce(previousState: EditState) = Pair(
        previousState.copy(
            generatingVideo = null,
            isGenerating = false
        ),
        NavigateToPreview(
            route = PreviewVideoScreenRoute(
                itemId = socketEvent.itemId,
                videoUrl = socketEvent.videoUrl.orEmpty(),
                imageUrl = socketEvent.imageUrl.orEmpty(),
                height = socketEvent.height,
                width = socketEvent.width,
                ratio = socketEvent.aspectRatio?.getName(),
            )
        )
    )
}
