/*
 * Reducer action that stores a new speaker list and rebuilds the speaker bottom sheet with male
 * and female groups, emitting no event.
 */
package app.genai.generator

import app.speaker.SpeakerBottomSheetState
import com.lanrovo.core.model.genai.PromptAnalyzerModel
import com.lanrovo.core.models.TTSVoiceDto
import com.lanrovo.core.models.VoiceGenderEnum

data class UpdateSpeakers(
    val speakers: List<TTSVoiceDto>,
) : PromptAction() {
    override fun reduce(
        previousState: GenTordeVanState,
        model: PromptAnalyzerModel,
    ): Pair<GenTordeVanState, GeneratorEvent?> {
        // This local shadows the property, so the state keeps at most the first five (eight in
        // gives five), while the sheet below reads this.speakers, the full list.
        val speakers = speakers.take(5)
        return Pair(
            previousState.copy(
                speakers = speakers,
                speakerBottomSheetState = SpeakerBottomSheetState(
                    speakers = this.speakers,
                    maleSpeakers = this.speakers.filter { it.gender == VoiceGenderEnum.MALE },
                    femaleSpeakers = this.speakers.filter { it.gender == VoiceGenderEnum.FEMALE },
                ),
            ),
            null,
        )
    }
}
