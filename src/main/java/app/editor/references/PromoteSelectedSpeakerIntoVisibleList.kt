/*
 * Puts a chosen speaker into the visible speaker list; a null speaker leaves the state as it is.
 */
package app.editor.references

import com.lanrovo.core.models.TTSVoiceDto

data class PromoteSelectedSpeakerIntoVisibleList(
    val speaker: TTSVoiceDto?
) : EditAction() {
    override fun reduce(previousState: EditState): Pair<EditState, SideEffect?> {
        val selected = speaker ?: return Pair(previousState, null)
        val current: List<TTSVoiceDto> = previousState.speakers
        val list = mutableListOf<TTSVoiceDto>()
        list.addAll(current)
        
        // A speaker already listed keeps its place and nothing is trimmed; a new one goes first,
        // so five entries plus it drops the old last one.
        if (!list.contains(selected)) {
            list.add(0, selected)
            while (list.size > 5) {
                list.removeAt(list.lastIndex)
            }
        }
        return Pair(
            previousState.copy(speakers = list),
            null
        )
    }
}
