/*
 * Reducer action setting the selected model directly, without checking that it appears in
 * aiModels.
 */
package app.aiimage.customize

import app.ai.AIImageModel

data class UpdateSelectedModel(val selectedModel: AIImageModel) : AIImageCustomizeAction() {
    override fun reduce(previousState: AIImageCustomizeScreenState) = previousState.copy(
        selectedModel = selectedModel
    ) to null
}
