/*
 * Restores a past generation into the editor by taking its style, resolution and first image as a
 * reference, plus an aspect ratio matched to its size. The state comes back with loading cleared
 * and an ItemSelector for the GENERATE page.
 */
package app.textimage.state

import ai.generation.AIImageModel
import ai.generation.TextToImageHistoryItem
import app.lists.toReferenceList
import app.reducer.ReducerResult
import app.util4.AppHelpers
import app.caldaza.MediaUtils
import ui.state.EditorPageType

data class EditHistoryItem(
    val selectedHistoryItem: TextToImageHistoryItem?,
    val model: AIImageModel?
) : StateReducer() {
    override fun reduce(previousState: TextToImageGeneratorState): ReducerResult {

        val selectedModel = model ?: previousState.selectedModel
        val resolutionId = selectedHistoryItem?.resolution
        // Only the first image's file path becomes a reference. A null item, no images or a null
        // path yields an empty list, which replaces any current references.
        val referenceImages = selectedHistoryItem?.images?.firstOrNull()?.filePath?.let {
            AppHelpers.toReferenceImage(it).toReferenceList()
        } ?: emptyList()

        val possibleRatios = model?.possibleAspectRatios
        // The ratio is matched against the item's width and height. If the match returns null, the
        // model's first ratio is used. With no model passed, the ratio becomes null even when the
        // state already holds a model.
        val resolvedRatio = possibleRatios?.let {
            MediaUtils.pickClosestAspectRatio(
                it,
                selectedHistoryItem?.width,
                selectedHistoryItem?.height
            )
        } ?: model?.possibleAspectRatios?.firstOrNull()

        // A null history item also clears the selected style id and resolution.
        val updatedState = previousState.copy(
            selectedModel = selectedModel,
            selectedStyleId = selectedHistoryItem?.styleId,
            selectedResolution = resolutionId,
            showLoading = false,
            selectedAspectRatio = resolvedRatio,
            referenceImages = referenceImages
        )
        return ReducerResult(updatedState, ItemSelector(EditorPageType.GENERATE))
    }
}
