/*
 * Stores the chosen aspect ratio and returns the state as is, without rebuilding the generation
 * options.
 */
package app.genai.generator

import app.ai.AspectRatio
import com.lanrovo.core.model.genai.PromptAnalyzerModel

data class SelectAspectRatio(val aspectRatio: AspectRatio) : PromptAction() {
    override fun reduce(
        previousState: GenTordeVanState,
        model: PromptAnalyzerModel?
    ): Pair<GenTordeVanState, Nothing?> {
        return previousState.copy(aspectRatios = aspectRatio) to null
    }
}
