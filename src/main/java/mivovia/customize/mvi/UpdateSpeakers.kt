/*
 * Reducer that applies a speaker list. The first five voices become the presets, and the bottom
 * sheet gets the full list plus male and female subsets.
 */
package mivovia.customize.mvi

import app.speaker.SpeakerBottomSheetState
import com.lanrovo.core.models.TTSVoiceDto
import com.lanrovo.core.models.VoiceGenderEnum

internal data class UpdateSpeakers(
    val speakers: List<TTSVoiceDto>,
) : StateReducer() {

    override fun reduce(previousState: MivoViaCustomizeScreenState): ViewStateAndEffect<MivoViaCustomizeScreenState> {
        // Fewer than five voices gives a shorter preset list. A voice inserted by
        // ChangeSelectedSpeaker is dropped here, while selectedSpeaker itself is kept.
        val presetSpeakers = speakers.take(5)
        val state = previousState.copy(
            presetSpeakers = presetSpeakers,
            speakerBottomSheetState = SpeakerBottomSheetState(
                allSpeakers = speakers,
                maleSpeakers = speakers.filter { it.gender == VoiceGenderEnum.MALE },
                femaleSpeakers = speakers.filter { it.gender == VoiceGenderEnum.FEMALE },
            )
        )
        return Pair(state, null)
    }
}
