/*
 * Switches the selected model, keeps the current aspect ratio when the new model supports it, and
 * drops the reference images when there are more than the model accepts; no effect.
 */
package app.imagegen.state

import app.ai.AIImageModel
import app.imagegen.state.TextToImageGeneratorState

data class UpdateSelectedModel(val selectedModel: AIImageModel) : ReducerAction() {

    override fun reduce(previousState: TextToImageGeneratorState): Pair<TextToImageGeneratorState, GenerateEffect?> {
        val possibleRatios = selectedModel.possibleAspectRatios
        // Example: a previous 16:9 that the new model lacks falls back to its first ratio; a model
        // with no ratio list gives null.
        val selectedRatio = possibleRatios?.firstOrNull { it == previousState.selectedAspectRatio }
            ?: possibleRatios?.firstOrNull()

        // Drop the current reference images when the new model accepts fewer of them
        val images = when {
            // Example: three images with a limit of two clears all three rather than keeping two;
            // equal counts keep them.
            selectedModel.referenceImagesCount < previousState.referenceImages.size -> null
            else -> previousState.referenceImages
        }
        val newState = previousState.copy(
            selectedModel = selectedModel,
            selectedAspectRatio = selectedRatio,
            referenceImages = images.orEmpty()
        )
        return newState to null
    }
}
