/*
 * Applies the stored extra-scenes duration to the state, then hands the new state and the model to
 * d_2.n and wraps that result with null in fj0.k. A null duration, or a music clip with no
 * selection start, leaves the state unchanged.
 */
package app.genai3

import com.google.android.gms.internal.measurement.h4_2
import com.lanrovo.core.model.genai.PromptAnalyzerModel

data object ApplyExtraScenesDuration : PromptAction() {
    override fun apply(
        previousState: GenTordeVanState,
        model: PromptAnalyzerModel?
    ): fj0.k {
        val newState = previousState.extraScenesDuration?.let { scenesDuration ->
            if (!previousState.isMusicClip) {
                // For a clip that is not music, the duration goes through h4_2.h, with 5 and 300
                // as its other arguments.
                previousState.copy(
                    duration = h4_2.h(scenesDuration, 5, 300)
                )
            } else {
                // Music clips move the end of the selection instead of changing the duration
                previousState.selectionStartMs?.let { startMs ->
                    previousState.copy(
                        selectionEndMs = startMs + ek0.b_2.h(ek0.h_2.q(scenesDuration, ek0.d_2.SECONDS))
                    )
                } ?: previousState
            }
        } ?: previousState
        return fj0.k(com.bumptech.glide.d_2.n(newState, model), null)
    }
}
