/*
 * Action that sets both visible lists and the selected language from its fields and emits a
 * SetSelectedSpeaker effect for its speaker. Its reducer matches OnClickLanguage's, except that
 * the selected language may be null, which clears the selection held in the state.
 */
package app.brarivia

import app.dispatch2.MviEffect
import speaker.SpeakerItem
import tts.models.TtsLanguageModel

class OnDataChanged(
    val speaker: SpeakerItem,
    val visibleSpeakerList: List<SpeakerItem>,
    val visibleLanguageList: List<TtsLanguageModel>,
    val selectedLanguage: TtsLanguageModel?,
) : BrariViaAction() {

    /**
     * The see-all flags are left out of the copy, so they keep their previous values.
     */
    override fun reduce(previousState: BrariViaViewState): Pair<BrariViaViewState, MviEffect?> {
        val newState = previousState.copy(
            visibleSpeakerList = visibleSpeakerList,
            visibleLanguageList = visibleLanguageList,
            selectedLanguage = selectedLanguage
        )
        val newMviEffect = SetSelectedSpeaker(speaker = speaker)
        return newState to newMviEffect
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnDataChanged) return false

        if (speaker != other.speaker) return false
        if (visibleSpeakerList != other.visibleSpeakerList) return false
        if (visibleLanguageList != other.visibleLanguageList) return false
        if (selectedLanguage != other.selectedLanguage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = speaker.hashCode()
        result = 31 * result + visibleSpeakerList.hashCode()
        result = 31 * result + visibleLanguageList.hashCode()
        // A null selected language adds 0 to the hash, which agrees with equals, where two nulls
        // compare equal.
        result = 31 * result + (selectedLanguage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OnDataChanged(speaker=$speaker, visibleSpeakerList=$visibleSpeakerList, visibleLanguageList=$visibleLanguageList, selectedLanguage=$selectedLanguage)"
    }
}
