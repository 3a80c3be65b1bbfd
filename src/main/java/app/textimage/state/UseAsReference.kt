/*
 * Switches to the given model, uses the given images as references in place of the existing list,
 * clears loading, and returns an ItemSelector for the GENERATE page.
 */
package app.textimage.state

import ai.generation.AIImageModel
import ai.generation.AutoRatio
import app.reducer.ReducerResult
import app.caldaza.MediaUtils
import com.lanrovo.core.model.obmelio.ReferenceImage
import ui.state.EditorPageType

data class UseAsReference(
    val referenceImages: List<ReferenceImage>,
    val model: AIImageModel
) : StateReducer() {
    override fun reduce(previousState: TextToImageGeneratorState): ReducerResult {
        val aspectRatio = previousState.selectedAspectRatio
        val updatedState = previousState.copy(
            selectedModel = model,
            showLoading = false,
            selectedAspectRatio = model.possibleAspectRatios?.let {
                // The previous ratio's maxCount and durationSeconds go into the width and height
                // slots of the closest-ratio match, and both are null when there was no previous
                // ratio. A null match, or a model without possible ratios, gives AutoRatio.
                MediaUtils.pickClosestAspectRatio(
                    it,
                    aspectRatio?.maxCount?.toFloat(),
                    aspectRatio?.durationSeconds?.toFloat()
                )
            } ?: AutoRatio(),
            referenceImages = referenceImages
        )

        return ReducerResult(updatedState, ItemSelector(EditorPageType.GENERATE))
    }
}
