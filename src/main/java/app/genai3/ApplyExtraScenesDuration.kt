package app.genai3

import com.lanrovo.core.model.genai.PromptAnalyzerModel
import kotlin.time.DurationUnit

data object ApplyExtraScenesDuration : PromptAction() {
    override fun apply(
        previousState: GenTordeVanState,
        model: PromptAnalyzerModel?
    ): Pair<Any?, Any?> {
        // Leaves the state as it was when there is no extra scenes duration, or for a music clip
        // with no selection start.
        val newState = previousState.extraScenesDuration?.let { scenesDuration ->
            if (!previousState.isMusicClip) {
                // Non-music clips take the new length through duration; the selection end is left
                // alone.
                previousState.copy(
                    duration = scenesDuration.coerceIn(5, 300)
                )
            } else {
                // Music clips move the end of the selection instead of changing the duration
                previousState.selectionStartMs?.let { startMs ->
                    previousState.copy(
                        selectionEndMs = startMs + app.kotlin.unmangled.Durations.inWholeMilliseconds(app.kotlin.unmangled.Durations.toDuration(scenesDuration, DurationUnit.SECONDS))
                    )
                } ?: previousState
            }
        } ?: previousState
        return Pair(com.bumptech.glide.d_2.n(newState, model), null)
    }
}
