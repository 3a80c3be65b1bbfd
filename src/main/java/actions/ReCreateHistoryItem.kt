/*
 * Reducer step that refills the generator form from a history item and then switches to the
 * generate tab.
 */
package actions

import app.ai.MivoViaModel
import app.ai.QuaveRioItemModel
import androidx.compose.ui.text.input.TextFieldValue
import store.Pair2
import upload.ScreenCommand

internal data class ReCreateHistoryItem(
    val selectedHistoryItem: QuaveRioItemModel?,
    val model: MivoViaModel?
) :
    ReducerAction() {

    // Video option of the model whose duration matches the history item
    val matchedItem =
        model?.videoOptions?.firstOrNull { it.durationSeconds == selectedHistoryItem?.videoDurationSeconds }

    override fun reduce(previousState: GeneratorState): Pair2<GeneratorState, UiEffect?> {
        // When no model is passed, the state's current model is used, so the matching below still
        // has options to search.
        val model = this.model ?: previousState.model
        // This is true only when the history item has a non-empty image URL; a null item gives
        // false.
        val hasImageUrl =
            selectedHistoryItem?.imageUrl.isNullOrEmpty().not()
        val prompt = selectedHistoryItem?.prompt ?: ""
        val newPromptState = TextFieldValue(text = prompt)
        // The variant and quality are matched against the resolved model, including the fallback.
        val matchedItem =
            model?.videoOptions?.firstOrNull { it.durationSeconds == selectedHistoryItem?.videoDurationSeconds }
        // The reference image is dropped. For example, a 10-second history item selects the option
        // whose durationSeconds is 10 and that option's quality matching the item's, otherwise
        // both are null.
        val newState = previousState.copy(
            referenceImage = null,
            prompt = newPromptState,
            model = model,
            hasImageUrl = hasImageUrl,
            selectedVariant = matchedItem,
            selectedQuality = matchedItem?.qualities?.firstOrNull {
                it.quality == selectedHistoryItem?.quality
            },
            aspectRatio = selectedHistoryItem?.aspectRatio,
            viewState = previousState.viewState.copy(
                supportsFastTrack = model?.capabilities?.fastTrack?.isSupported == true
            )
        )
        return Pair2(newState, SwitchTab(
            ScreenCommand.GENERATE
        ))
    }
}
