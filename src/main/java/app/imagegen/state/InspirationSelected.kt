/*
 * Reducer action that applies an inspiration preset. It fills the prompt from the preset
 * description and takes its style id when that id is non-zero. It keeps the reference images only
 * if the model allows them, derives the aspect ratio from the preset's width and height, and
 * switches to the generate tab.
 */
package app.imagegen.state

import androidx.compose.ui.text.input.TextFieldValue
import app.ai.AIImageModel
import app.aspectratio.AspectRatioMatcher
import app.inspiration.InspirationPresetMetaModel
import app.inspiration.InspirationPresetModel
import app.imagegen.effect.ButtonLabelProvider

data class InspirationSelected(
    val inspiration: InspirationPresetModel,
    val model: AIImageModel?,
) : ReducerAction() {
    /**
     * The preset's meta is read once, when the action is constructed.
     */
    private val dimensions: InspirationPresetMetaModel = inspiration.meta

    override fun reduce(previousState: TextToImageGeneratorState): Pair<TextToImageGeneratorState, GenerateEffect?> {
        val newModel = model ?: previousState.selectedModel
        // Existing images are kept only when the model's limit is at least their count. For
        // example, a limit of 2 with 3 images clears all three, not just one. A null model counts
        // as a limit of 0.
        val newReferenceImages = if ((newModel?.referenceImagesCount ?: 0) >= previousState.referenceImages.size) {
            previousState.referenceImages
        } else {
            null
        } ?: listOf()
        // A null description gives an empty prompt.
        val newPrompt = TextFieldValue(inspiration.description ?: "")
        // A missing or zero style id keeps the current style.
        val newStyleId = inspiration.meta.styleId?.takeIf { it != 0L } ?: previousState.selectedStyleId
        // There is no fallback here. A null model argument, or a null result from findClosest,
        // sets the aspect ratio to null.
        val newAspectRatio = model?.possibleAspectRatios?.let {
            AspectRatioMatcher.findClosest(
                it,
                dimensions.width,
                dimensions.height
            )
        }
        return Pair(
            previousState.copy(
                selectedModel = newModel,
                selectedStyleId = newStyleId,
                inputPromptValue = newPrompt,
                selectedAspectRatio = newAspectRatio,
                referenceImages = newReferenceImages,
            ),
            ChangeTab(ButtonLabelProvider.GENERATE),
        )
    }
}
