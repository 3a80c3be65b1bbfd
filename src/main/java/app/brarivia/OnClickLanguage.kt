/*
 * Action that replaces the visible speaker list, the visible language list and the selected
 * language with values the caller has already computed. It also asks for its speaker to be
 * selected through a SetSelectedSpeaker effect. The view model builds it in selectLanguage after
 * reordering both lists, so the reducer copies them as given.
 */
package app.brarivia

import app.dispatch2.MviEffect
import speaker.SpeakerItem
import tts.models.TtsLanguageModel

class OnClickLanguage(
    val selectedLanguage: TtsLanguageModel,
    val speaker: SpeakerItem,
    val visibleLanguageList: List<TtsLanguageModel>,
    val visibleSpeakerList: List<SpeakerItem>,
) : BrariViaAction() {

    /**
     * Fields not passed to copy, such as the two see-all flags, keep their previous values, so an
     * open see-all view stays open.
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


    /**
     * Equality compares all four fields, and the lists are compared element by element in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnClickLanguage) return false

        if (selectedLanguage != other.selectedLanguage) return false
        if (speaker != other.speaker) return false
        if (visibleLanguageList != other.visibleLanguageList) return false
        if (visibleSpeakerList != other.visibleSpeakerList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = selectedLanguage.hashCode()
        result = 31 * result + speaker.hashCode()
        result = 31 * result + visibleLanguageList.hashCode()
        result = 31 * result + visibleSpeakerList.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnClickLanguage(selectedLanguage=$selectedLanguage, speaker=$speaker, visibleLanguageList=$visibleLanguageList, visibleSpeakerList=$visibleSpeakerList)"
    }
}
