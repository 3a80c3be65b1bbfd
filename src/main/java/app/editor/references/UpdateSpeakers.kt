/*
 * Splits a speaker list for the speaker picker. The full list goes to the bottom sheet's
 * allSpeakers, and filtering on gender gives the male and female sublists. The first entries
 * become the top speakers. Other bottom-sheet fields keep their previous values.
 */
package app.editor.references

import app.reducer.ReducerResult
import com.lanrovo.core.models.TTSVoiceDto
import com.lanrovo.core.models.VoiceGenderEnum

data class UpdateSpeakers(
    val speakers: List<TTSVoiceDto>
) : EditAction() {
    override fun reduce(previousState: EditState): ReducerResult{
        // Keeps the first five in input order; a shorter list is kept whole and an empty one gives
        // an empty list.
        val topSpeakers = speakers.take(5)
        val newState =previousState.copy(
            topSpeakers = topSpeakers,
            speakerBottomSheetState = previousState.speakerBottomSheetState.copy(
                allSpeakers = speakers,
                maleSpeakers = speakers.filter { it.gender == VoiceGenderEnum.MALE},
                femaleSpeakers = speakers.filter { it.gender == VoiceGenderEnum.FEMALE},
            )
        )
        return ReducerResult(newState, null)
    }
}
