/*
 * Switches the generation mode, then rebuilds the generation options so they follow the new mode.
 */
package app.genai.generator

import com.lanrovo.core.model.genai.PromptAnalyzerModel

data class SelectGenerationMode(val mode: GenerationMode) : PromptAction() {
    override fun reduce(
        previousState: GenTordeVanState,
        model: PromptAnalyzerModel?
    ): Pair<GenTordeVanState, Nothing?> {
        return previousState.copy(generationMode = mode).buildGenAiOptions(model) to null
    }
}
