/*
 * Turns a ready socket image into a preview navigation effect and ends generation.
 */
package app.model2

import com.lanrovo.feature.texttoimage.imagepreview.navigation.PreviewImageScreenRoute

import app.texttoimage2.TextToImageSocketEvent

class ImageReadyToPreview(val image: TextToImageSocketEvent, val imageId: Long) :
    TextToImageAction() {
    /**
     * Previous state fields are dropped, and the route is built from imageId, the file path
     * (orEmpty when null), then height and width.
     */
    override fun reduce(previousState: TextToImageState) =
        Pair(
            TextToImageState(isGenerating = false),
            NavigateToPreview(
                PreviewImageScreenRoute(
                    imageId,
                    image.filePath.orEmpty(),
                    image.height,
                    image.width
                )
            )
        )
}
