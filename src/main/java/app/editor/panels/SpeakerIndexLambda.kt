package app.editor.panels

import app.dispatch3.IntSizeValue
import app.ui.support.scrollToItem
import speaker.SpeakerItem

// Scrolls to the speaker with the given id, only when it is in the list.
private suspend inline operator fun IntSizeValue.invoke(
    speakerId: Int?,
    speakers: List<SpeakerItem>
): Any? = speakers.indexOfFirst { it.id == speakerId }.let {
    // indexOfFirst gives -1 when no item matches, and the guard then skips the scroll.
    if (it != -1) {
        // If ids repeat, the first matching item is the one scrolled to.
        this.scrollToItem(it)
    }
}

// Scrolls to the index of the speaker with the given id; the index is -1 when it is not in the list.
private suspend fun IntSizeValue.scrollToSpeakerIndex(
    speakerId: Int?,
    speakers: List<SpeakerItem>
) {
    // If ids repeat, the first matching item wins, as in the operator above.
    this.scrollToItem(speakers.indexOfFirst { it.id == speakerId })
}
