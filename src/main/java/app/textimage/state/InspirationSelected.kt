/*
 * Applies a chosen inspiration by setting the prompt, style and aspect ratio from its settings,
 * then returns the state with an ItemSelector for the GENERATE page. Current reference images are
 * kept only if the chosen model accepts that many.
 */
package app.textimage.state

import ai.generation.AIImageModel
import app.inspiration.ImageHolder
import app.media.MediaItem
import app.reducer.ReducerResult
import app.caldaza.MediaUtils
import ui.state.EditorPageType

data class InspirationSelected(
    val inspiration: ImageHolder,
    val model: AIImageModel?
) : StateReducer() {
    val inspirationSettings = inspiration.settings
    override fun reduce(previousState: TextToImageGeneratorState): ReducerResult {
        val selectedModel = model ?: previousState.selectedModel
        // References are dropped, not trimmed, when they exceed referenceImagesCount. For example,
        // a limit of 2 with 3 images gives an empty list, and so does having no model.
        val resIds = selectedModel?.let { model ->
            previousState.referenceImages.takeIf { model.referenceImagesCount >= it.size }
        }?: emptyList()

        // A null inspiration prompt becomes an empty MediaItem value.
        val prompt = MediaItem(value = inspiration.prompt ?: "")

        val styleId = previousState.selectedStyleId
        // A style id of 0 counts as unset, so the previous style id stays.
        val referenceStyleId = inspiration.settings.styleId.takeIf { it != 0L } ?: styleId
        // With no model passed, the aspect ratio is set to null.
        val resolvedResolution = model?.possibleAspectRatios?.let { MediaUtils.pickClosestAspectRatio(it, inspirationSettings.width, inspirationSettings.height) }
        val updatedState = previousState.copy(
            selectedModel = selectedModel,
            selectedStyleId = referenceStyleId,
            inputPromptValue = prompt,
            selectedAspectRatio = resolvedResolution,
            referenceImages = resIds
        )
        return ReducerResult(updatedState, ItemSelector(EditorPageType.GENERATE))
    }
}
