/*
 * Replaces the whole tone list with the fetched one; the selected tone is left untouched.
 */
package app.editor.player

import tts.models.ToneModel

data class OnFetchedTTSData(val toneList: List<ToneModel>) : TtsViewEvent() {
    override fun reduce(previousState: TtsViewState): Pair<TtsViewState, TtsViewEffect?> =
        previousState.copy(
            tones = toneList
        ) to null
}
