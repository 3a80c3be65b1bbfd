/*
 * Selects a speaker, keeps it in the shown speaker list, then rebuilds the generation options.
 */
package app.genai.generator

import com.lanrovo.core.model.genai.PromptAnalyzerModel
import com.lanrovo.core.models.TTSVoiceDto

data class ChangeSelectedSpeaker(val speaker: TTSVoiceDto?) : PromptAction() {
    override fun reduce(
        previousState: GenTordeVanState,
        model: PromptAnalyzerModel?
    ): Pair<GenTordeVanState, Nothing?> {
        val updatedSpeakers = previousState.speakers.toMutableList()
        speaker?.let {
            // An unlisted speaker is put first and the last entry is dropped, so the list keeps
            // its length; a null speaker only clears the selection.
            if (!updatedSpeakers.contains(it)) {
                updatedSpeakers.add(0, it)
                updatedSpeakers.removeLast()
            }
        }
        return previousState.copy(selectedSpeaker = speaker, speakers = updatedSpeakers).buildGenAiOptions(model) to null
    }
}
