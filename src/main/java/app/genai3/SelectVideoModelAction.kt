package app.genai3

import ai.generation.MivoViaModel
import app.tasks4.hasInputFlag
import com.bumptech.glide.d_2
import com.google.android.gms.internal.measurement.h4_2
import com.lanrovo.core.model.genai.GenAiVoiceOverType
import com.lanrovo.core.model.genai.PromptAnalyzerModel

data class SelectVideoModelAction(val model: MivoViaModel) : PromptAction() {
    override fun reduce(
        previousState: GenTordeVanState,
        model: PromptAnalyzerModel?
    ): Pair<GenTordeVanState, UiEvent?> {
        // Handle quality updates first
        val currentQuality = previousState.selectedQuality
        // this.model is the chosen video model; the model parameter shadows it and holds the
        // analyzer result.
        val newModel = this.model
        val updatedQuality = newModel.defaultOption?.let { selectedOption ->
            val currentQuality = currentQuality ?: newModel.defaultQuality

            // Find matching quality, else the first eligible one, else the first one
            val qualities = selectedOption.qualities
            // Matches by calculatedQuality.quality, so an equivalent tier of the new model is kept
            // when switching models.
            qualities.find {
                it.calculatedQuality.quality == currentQuality?.calculatedQuality?.quality
            } ?: qualities.firstOrNull { it.isUserEligible } ?: qualities.firstOrNull()
        } ?: currentQuality // Fallback to current quality if no default option or no quality found

        // Handle voice over selection and duration updates
        val currentVoiceOverType = previousState.voiceOverType
        val duration = previousState.duration?.let { h4_2.h(it, 5, 300) }
        // Lip sync needs hasInputFlag to be true; null counts as unsupported, so the voice-over
        // falls back to NARRATOR.
        val finalVoiceOverType = if (currentVoiceOverType == GenAiVoiceOverType.LIP_SYNC &&
            newModel.hasInputFlag != true
        ) {
            GenAiVoiceOverType.NARRATOR
        } else currentVoiceOverType

        // Return updated state
        val result = previousState.copy(
            selectedVideoModel = newModel,
            duration = duration,
            voiceOverType = finalVoiceOverType,
            selectedQuality = updatedQuality
        )
        // d_2.n runs on the fully updated state, after model, duration, voice-over and quality are
        // all set.
        return Pair(
            d_2.n(result, model),
            null
        )
    }
}
