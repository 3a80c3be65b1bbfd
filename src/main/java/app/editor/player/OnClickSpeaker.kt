/*
 * Copies the clicked speaker's id, tone support and premium flag into the state in one step,
 * emitting no effect.
 */
package app.editor.player

import speaker.SpeakerItem

data class OnClickSpeaker(val speaker: SpeakerItem) : TtsViewEvent() {
    override fun reduce(previousState: TtsViewState): Pair<TtsViewState, TtsViewEffect?> =
        previousState.copy(
            initialSpeakerId = speaker.id,
            hasToneSupport = speaker.hasToneSupport,
            isSelectedSpeakerPremium = speaker.isPremium
        ) to null
}
