/*
 * Reducer that selects a speaker and, if the voice is not already a preset, puts it at the front
 * of the preset list.
 */
package mivovia.customize.mvi

import com.lanrovo.core.models.TTSVoiceDto

internal data class ChangeSelectedSpeaker(
    val speaker: TTSVoiceDto?
) : StateReducer() {

    override fun reduce(previousState: MivoViaCustomizeScreenState): ViewStateAndEffect<MivoViaCustomizeScreenState> {
        val presetSpeakers = previousState.presetSpeakers.toMutableList()
        // The presets keep their length: with [A,B,C,D,E], choosing F gives [F,A,B,C,D]. A null
        // speaker, or one already listed, leaves the list as it was.
        if (speaker != null && !presetSpeakers.contains(speaker)) {
            presetSpeakers.add(0,speaker)
            presetSpeakers.removeLast()
        }
        val state = previousState.copy(
            selectedSpeaker = speaker,
            presetSpeakers = presetSpeakers
        )
        return Pair(state, null)
    }

}
