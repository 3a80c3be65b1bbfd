/*
 * Rebuilds generator state from a history item and asks for the generate page. The item's prompt,
 * style, resolution and aspect ratio replace the current ones, fast track is switched off and
 * reference images are cleared.
 */
package app.textimage.state

import androidx.compose.ui.text.input.TextFieldValue
import ai.generation.AIImageModel
import ai.generation.TextToImageHistoryItem

data class ReCreateHistoryItem(
  val selectedHistoryItem: TextToImageHistoryItem?,
  val model: AIImageModel?
) : StateReducer() {

  override fun reduce(previousState: GeneratorState): Pair<GeneratorState, ViewEvent?> {
    // An explicit model wins; otherwise the previous selection stays.
    val model = model ?: previousState.selectedModel
    val resolution = selectedHistoryItem?.resolution
    // Loading shows only when the item has reference images; a null item or list gives false.
    val showLoading = selectedHistoryItem?.refImages?.isNotEmpty() ?: false
    val prompt = TextFieldValue(text = selectedHistoryItem?.prompt.orEmpty())
    val selectedStyle = selectedHistoryItem?.styleId
    // Without a stored aspect ratio, the resolved model's first ratio is used.
    val aspectRatio = if (selectedHistoryItem?.aspectRatio != null) selectedHistoryItem.aspectRatio else model?.possibleAspectRatios?.firstOrNull()
    val newState = previousState.copy(
      selectedModel = model,
      selectedStyleId = selectedStyle,
      selectedResolution = resolution,
      fastTrackEnabled = false,
      inputPromptValue = prompt,
      showLoading = showLoading,
      selectedAspectRatio = aspectRatio,
      referenceImages = emptyList()
    )
    // The generate-page event is sent even when the item is null.
    return Pair(newState, ShowGeneratePage())
  }
}
