/*
 * Reducer action that writes a new trim start and end, in milliseconds, into a copy of the state,
 * then returns what b_2.d gives for that copy and the prompt model, with no event.
 */
package app.genai.generator

import com.facebook.imagepipeline.nativecode.b_2
import com.lanrovo.core.model.genai.PromptAnalyzerModel

data class UpdateTrimSelection(
    val startMs: Long,
    val endMs: Long,
) : PromptAction() {
    override fun reduce(
        previousState: GenTordeVanState,
        model: PromptAnalyzerModel
    ): Pair<GenTordeVanState, GeneratorEvent?> {
        val updated = previousState.copy(
            selectionStartMs = startMs,
            selectionEndMs = endMs,
        )

        // Rebuild the generation options for the updated state
        return Pair(b_2.d(updated, model), null)
    }
}
