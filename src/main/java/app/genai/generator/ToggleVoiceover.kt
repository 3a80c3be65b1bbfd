/*
 * Flips the voiceover flag and rebuilds the generation options.
 */
package app.genai.generator

import com.lanrovo.core.model.genai.PromptAnalyzerModel

data object ToggleVoiceover : PromptAction() {
    override fun reduce(
        previousState: GenTordeVanState,
        model: PromptAnalyzerModel?
    ): Pair<GenTordeVanState, Nothing?> {
        return previousState.copy(
            selectedSpeaker = if (previousState.includeVoiceover) null else previousState.selectedSpeaker,
            includeVoiceover = !previousState.includeVoiceover
        ).buildGenAiOptions(model) to null
    }
}
