/*
 * Applies the pending extra-scenes duration, then rebuilds the generation options from the result.
 */
package app.genai.generator

import com.lanrovo.core.model.genai.PromptAnalyzerModel
import kotlin.time.Duration.Companion.seconds

data object ApplyExtraScenesDuration : PromptAction() {
    override fun reduce(
        previousState: GenTordeVanState,
        model: PromptAnalyzerModel?
    ): Pair<GenTordeVanState, Nothing?> {
        val newState = previousState.extraScenesDuration?.let { sceneDuration ->
            if (!previousState.isMusicClip) {
                return@let previousState.copy(
                    duration = sceneDuration.coerceIn(5, 180)
                )
            }
            // Music clips move the selection end instead: a start of 2000 ms plus 10 s gives 12000
            // ms, and without a start nothing changes.
            previousState.selectionStartMs?.let { selectionStart ->
                val selectionEndMs =
                    (selectionStart + sceneDuration.seconds.inWholeMilliseconds)

                previousState.copy(selectionEndMs = selectionEndMs)
            } ?: previousState
        } ?: previousState

        return newState.buildGenAiOptions(model) to null
    }
}
