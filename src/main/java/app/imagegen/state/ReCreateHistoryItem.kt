/*
 * Reducer action that refills the generator from a history item. It sets the model, style, prompt
 * and aspect ratio, clears the reference images, clears the loading flag, and switches to the
 * generate tab.
 */
package app.imagegen.state

import androidx.compose.ui.text.input.TextFieldValue
import app.ai.AIImageModel
import app.ai.HistoryItem2
import app.imagegen.effect.ButtonLabelProvider

data class ReCreateHistoryItem(
    val selectedHistoryItem: HistoryItem2?,
    val model: AIImageModel?,
) : ReducerAction() {
    override fun reduce(previousState: TextToImageGeneratorState): Pair<TextToImageGeneratorState, GenerateEffect?> {
        val newModel = model ?: previousState.selectedModel
        // When the item had reference images, imagesIsProcessing becomes true while the list is
        // emptied. That keeps canGenerate false until the flag is cleared again.
        val hasReferenceImages = !selectedHistoryItem?.referenceImages.isNullOrEmpty()
        val newPrompt = TextFieldValue(selectedHistoryItem?.prompt ?: "")
        // A non-null item supplies its own ratio even when that ratio is null. The model's first
        // ratio is used only when there is no item.
        val newAspectRatio = if (selectedHistoryItem != null) {
            selectedHistoryItem.aspectRatio
        } else {
            newModel?.possibleAspectRatios?.firstOrNull()
        }
        return Pair(
            previousState.copy(
                selectedModel = newModel,
                selectedStyleId = selectedHistoryItem?.styleId,
                inputPromptValue = newPrompt,
                showLoading = false,
                imagesIsProcessing = hasReferenceImages,
                selectedAspectRatio = newAspectRatio,
                referenceImages = listOf(),
            ),
            ChangeTab(ButtonLabelProvider.GENERATE),
        )
    }
}
