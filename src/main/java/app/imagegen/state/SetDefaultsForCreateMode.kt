/*
 * Reducer action that selects the given model and derives its starting aspect ratio from the given
 * width and height, returning the new state with no effect.
 */
package app.imagegen.state

import app.ai.AIImageModel
import app.ai.AspectRatio
import app.imagegen.state.TextToImageGeneratorState
import ratio.AspectRatioMatcher

data class SetDefaultsForCreateMode(
    val model: AIImageModel,
    val width: Float?,
    val height: Float?
) : ReducerAction() {
    /**
     * Computed once when the action is built: the matcher's result for width and height, otherwise
     * the model's first ratio; null when the model lists no ratios.
     */
    val defaultAspectRatio: AspectRatio? = model.possibleAspectRatios?.let { possibleRatios ->
        AspectRatioMatcher.match(possibleRatios, width, height) ?: possibleRatios.firstOrNull()
    }

    override fun reduce(previousState: TextToImageGeneratorState): Pair<TextToImageGeneratorState, GenerateEffect?> {
        val newState = previousState.copy(
            selectedModel = model,
            selectedAspectRatio = defaultAspectRatio
        )
        return newState to null
    }
}
