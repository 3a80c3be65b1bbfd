/*
 * Selects a speaker and makes sure it appears in the speaker list. It then builds its result the
 * same way as the other prompt actions, through d_2.n wrapped with null in fj0.k.
 */
package app.genai3

import com.lanrovo.core.model.genai.PromptAnalyzerModel
import com.lanrovo.core.models.TTSVoiceDto

data class ChangeSelectedSpeaker(
    val speaker: TTSVoiceDto?
) : PromptAction() {
    override fun apply(
        previousState: GenTordeVanState,
        model: PromptAnalyzerModel?
    ): fj0.k {
        // A speaker missing from the list is put at its front
        val newSpeakers = gj0.n_2.S0(
            previousState.speakers
        ).apply {
            // A null speaker clears the selection and leaves the list alone. A speaker already
            // listed is not added twice.
            if (speaker != null && !contains(speaker)) {
                add(0, speaker)
                gj0.n_2.H0(this)
            }
        }

        val newState = previousState.copy(
            selectedSpeaker = speaker,
            speakers = newSpeakers
        )
        return fj0.k(com.bumptech.glide.d_2.n(newState, model), null)
    }
}
