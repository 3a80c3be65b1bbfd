/*
 * Sets the duration clamped into 5..180, so 0 becomes 5 and 300 becomes 180, then rebuilds the
 * generation options.
 */
package app.genai.generator

import com.lanrovo.core.model.genai.PromptAnalyzerModel

data class UpdateDuration(val duration: Int) : PromptAction() {
    override fun reduce(
        previousState: GenTordeVanState,
        model: PromptAnalyzerModel?
    ): Pair<GenTordeVanState, Nothing?> {
        return previousState.copy(duration = duration.coerceIn(5, 180)).buildGenAiOptions(model) to null
    }
}
