/*
 * Replaces the model list and keeps the current selection only if a model with the same id is
 * still in the new list; otherwise the selection becomes null.
 */
package app.imagegen.state

import app.ai.AIImageModel
import app.ai.ModelItem
import app.imagegen.state.TextToImageGeneratorState

data class UpdateAIModels(val aiModels: List<AIImageModel>) : ReducerAction() {

    override fun reduce(previousState: TextToImageGeneratorState): Pair<TextToImageGeneratorState, GenerateEffect?> {
        val selectedModelId = previousState.selectedModel?.id
        // A null previous selection never matches, so it stays null; if ids repeat, the first
        // match wins.
        val selectedModel = aiModels.firstOrNull { selectedModelId != null && it.id == selectedModelId } as AIImageModel?
        val newState = previousState.copy(
            selectedModel = selectedModel,
            aiModels = aiModels
        )
        return newState to null
    }
}
