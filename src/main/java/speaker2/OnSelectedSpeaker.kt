/*
 * Reducer step that builds a new view state from a loaded speaker list. It splits the list into
 * male and female lists and sets both the initial and the selected id to speakerId.
 */
package speaker2

import speaker.SpeakerItem
import tts.models.Gender

data class OnSelectedSpeaker(
    val speakerId: Int?,
    val speakerList: ArrayList<SpeakerItem>,
) : TransitionBinding() {
    override fun reduce(previousState: SpeakerBottomSheetViewState): Pair<SpeakerBottomSheetViewState, Nothing?> {
        val maleTemplateList =
            speakerList.filter {
                it.gender == Gender.MALE
            }

        val femaleTemplateList =
            speakerList.filter {
                it.gender == Gender.FEMALE
            }

        // The previous state is ignored entirely. A speaker whose gender is neither MALE nor
        // FEMALE appears only in allSpeakerList, and a null speakerId leaves both ids null.
        val newState =
            SpeakerBottomSheetViewState(
                allSpeakerList = speakerList,
                maleSpeakerList = maleTemplateList,
                femaleSpeakerList = femaleTemplateList,
                initialSpeakerId = speakerId,
                selectedSpeakerId = speakerId,
            )

        return Pair(newState, null)
    }
}
