/*
 * Reuses images as references: selects the given model, clears the prompt, sets the images and
 * adapts the aspect ratio, then returns an effect that sets the button label to generate.
 */
package app.imagegen.state

import app.ai.AIImageModel
import app.ai.AutoRatio
import app.imagegen.effect.ButtonLabelProvider
import app.imagegen.state.TextToImageGeneratorState
import app.ratio.AspectRatioMatcher

data class UseAsReference(
    val referenceImages: List<Any>,
    val model: AIImageModel
) : ReducerAction() {
    override fun reduce(previousState: TextToImageGeneratorState): Pair<TextToImageGeneratorState, GenerateEffect?> {
        // Matches the current ratio's width and height against the model's ratios; when the model
        // lists none or nothing matches, an AutoRatio is used.
        val aspectRatio = model.possibleAspectRatios?.let {
            AspectRatioMatcher.match(it, previousState.selectedAspectRatio?.width?.toFloat(), previousState.selectedAspectRatio?.height?.toFloat())
        } ?: AutoRatio()

        val newState = previousState.copy(
            selectedModel = model,
            inputPromptValue = null,
            selectedAspectRatio = aspectRatio,
            referenceImages = referenceImages
        )
        val effect = GenerateEffect(
            buttonLabel = ButtonLabelProvider.GENERATE
        )
        return newState to effect
    }
}
