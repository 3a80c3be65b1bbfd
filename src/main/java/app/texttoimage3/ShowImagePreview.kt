/*
 * Ends generation and emits an effect that navigates to the preview screen, built from the
 * generation id and the result's prompt and dimensions.
 */
package app.texttoimage3

import app.core.ReducerResult
import app.imagegen.GenerationResult
import com.lanrovo.feature.texttoimage.imagepreview.navigation.PreviewImageScreenRoute

class ShowImagePreview(val result: GenerationResult, val generationId: Long) : StateAction() {
    override fun reduce(previousState: TextToImageState): ReducerResult<TextToImageState> {
        val resultState = previousState.copy(isGenerating = false, isLoaderDismissible = false)
        // A null prompt is passed to the route as an empty string.
        val route =
            PreviewImageScreenRoute(
                generationId,
                result.prompt ?: "",
                result.width,
                result.height,
            )

        return ReducerResult(resultState, NavigateToPreview(route))
    }
}
