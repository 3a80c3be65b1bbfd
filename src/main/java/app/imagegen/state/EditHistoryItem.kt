/*
 * Reducer action that loads a history item for editing: it sets the model, style, aspect ratio and
 * reference images, clears the loading flag, and switches to the generate tab.
 */
package app.imagegen.state

import app.ai.AIImageModel
import app.ai.HistoryItem2
import app.aspectratio.AspectRatioMatcher
import app.imagegen.effect.ButtonLabelProvider
import app.media.compose.MediaUiUtils

data class EditHistoryItem(
    val selectedHistoryItem: HistoryItem2?,
    val model: AIImageModel?,
) : ReducerAction() {
    override fun reduce(previousState: TextToImageGeneratorState): Pair<TextToImageGeneratorState, GenerateEffect?> {
        val newModel = model ?: previousState.selectedModel
        // Only the first image's file path becomes a reference image. A null item, no images or a
        // null path gives an empty list.
        val newReferenceImages = selectedHistoryItem?.images?.firstOrNull()?.filePath?.let {
            listOf(MediaUiUtils.toReferenceImage(it))
        } ?: listOf()
        // The ratio is only derived from the model argument. If that argument is null, the ratio
        // becomes null even though newModel falls back to the previous model. If findClosest gives
        // null, the model's first ratio is used.
        val newAspectRatio = model?.possibleAspectRatios?.let {
            AspectRatioMatcher.findClosest(
                it,
                selectedHistoryItem?.width,
                selectedHistoryItem?.height,
            )
        } ?: model?.possibleAspectRatios?.firstOrNull()
        return Pair(
            previousState.copy(
                selectedModel = newModel,
                selectedStyleId = selectedHistoryItem?.styleId,
                showLoading = false,
                selectedAspectRatio = newAspectRatio,
                referenceImages = newReferenceImages,
            ),
            ChangeTab(ButtonLabelProvider.GENERATE),
        )
    }
}
