/*
 * Reducer action that swaps in a new model list, keeping the selection only when its id still
 * appears.
 */
package app.aiimage.customize

import app.ai.AIImageModel

data class UpdateAIModels(
    val aiModels: List<AIImageModel>
) : AIImageCustomizeAction() {
    /**
     * Example: a selected id of 7 with new ids [3, 7] keeps the new id-7 instance, while [3, 5]
     * clears the selection to null.
     */
    override fun reduce(previousState: AIImageCustomizeScreenState) = previousState.copy(
        selectedModel = aiModels.firstOrNull { previousState.selectedModel != null && it.id == previousState.selectedModel.id },
        aiModels = aiModels
    ) to null
}
