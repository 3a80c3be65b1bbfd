/*
 * Rebuilds the editor state from a chosen history item. It clears all reference media, frames,
 * voice-over and speaker settings, then refills the prompt, and sets negativePrompt from the
 * item's aspectRatio. The model is the one passed in or, if that is null, the previously selected
 * one. The option is picked by matching duration, and the quality by matching quality. The result
 * pairs the new state with an ItemSelector for Item.GENERATE.
 */
package app.editor.references

import ai.generation.MivoViaModel
import ai.generation.QuaveRioItemModel
import androidx.compose.ui.text.input.TextFieldValue
import app.editor.items.Item
import app.favorites.frame.FilterEvent
import app.reducer.ReducerResult

data class ReCreateHistoryItem(
    val selectedHistoryItem: QuaveRioItemModel?,
    val model: MivoViaModel?
) : EditAction() {
    /**
     * Computed once at construction from the passed model only, without the fallback to the
     * previous state's model.
     */
    val matchedHistoryItem = model?.videoOptions?.find {
        val videoDuration = selectedHistoryItem?.videoDurationSeconds
        selectedHistoryItem != null && videoDuration != null && it.duration == videoDuration.toInt()
    }

    override fun reduce(previousState: EditState): ReducerResult {
        val newModel = model ?: previousState.selectedModel
        // The option and quality are matched against the resolved model, including the fallback.
        val matchedHistoryItem = newModel?.videoOptions?.find {
            // The item's duration goes through toInt() before it is compared, so an option matches
            // only when its Int duration equals the converted value; a null item or duration
            // matches nothing.
            val videoDuration = selectedHistoryItem?.videoDurationSeconds
            selectedHistoryItem != null && videoDuration != null && it.duration == videoDuration.toInt()
        }
        // Either frame URL alone is enough to choose the StartEndFrame entry over Media and to
        // mark the state as generated.
        val hasFrames = selectedHistoryItem?.firstFrameUrl != null || selectedHistoryItem?.lastFrameUrl != null
        // A null list becomes empty, so with no frames isGenerated is true only when the item has
        // at least one reference image URL.
        val referenceImageUrls = selectedHistoryItem?.referenceImageUrls ?: emptyList()

        val newState = previousState.copy(
            referenceMusic = emptyList(),
            referenceImages = emptyList(),
            referenceVideos = emptyList(),
            mediaReferenceSpeech = null,
            isVoiceOverEnabled = false,
            zenreVelMode = ZenreVelMode.Speech,
            mediaZenreVelSpeaker = ZenreVelSpeaker(),
            enterPrompt = if (hasFrames) FilterEvent.StartEndFrame else FilterEvent.Media,
            startFrame = null,
            endFrame = null,
            promptValue = TextFieldValue(
                text = selectedHistoryItem?.prompt ?: ""
            ),
            negativePrompt = selectedHistoryItem?.aspectRatio,
            selectedOption = matchedHistoryItem,
            selectedQuality = matchedHistoryItem?.qualities?.firstOrNull {
              // Stays null when no option matched, when the item has no quality, or when no
              // quality of the matched option is equal to it.
              selectedHistoryItem != null &&  selectedHistoryItem?.quality != null && it.quality == selectedHistoryItem.quality

            },
            voiceOver = null,
            selectedModel = newModel,
            fastTrackState = previousState.fastTrackState.copy(
                isSupported = newModel?.capabilities?.fastTrack?.isSupported ?: false
            ),
            isGenerated = hasFrames || referenceImageUrls.isNotEmpty()
        )

        // The GENERATE item selector travels as the side effect beside the rebuilt state.
        val item = ItemSelector(Item.GENERATE)
        return ReducerResult(newState, item)
    }
}
