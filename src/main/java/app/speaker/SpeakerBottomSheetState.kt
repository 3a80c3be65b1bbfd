/*
 * Holds the voices for a speaker bottom sheet: the full list plus separate male and female lists.
 */
package app.speaker

import com.lanrovo.core.models.TTSVoiceDto

internal data class SpeakerBottomSheetState(
    val allSpeakers: List<TTSVoiceDto>,
    val maleSpeakers: List<TTSVoiceDto>,
    val femaleSpeakers: List<TTSVoiceDto>,
) {
    companion object {
        /**
         * One shared instance with all three lists empty.
         */
        val EMPTY = SpeakerBottomSheetState(
            allSpeakers = emptyList(),
            maleSpeakers = emptyList(),
            femaleSpeakers = emptyList(),
        )
    }
}
