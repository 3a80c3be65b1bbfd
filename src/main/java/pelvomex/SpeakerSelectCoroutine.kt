/*
 * Scrolls a speaker list to the selected speaker. Strategy 0 looks the speaker up with
 * AppUtils.indexOfOrNull and skips the scroll on no match. Any other strategy matches by id and
 * scrolls to the index plus one.
 */
package pelvomex

import androidx.compose.foundation.lazy.LazyListState

suspend fun SpeakerSelectCoroutine(
    speakerState: LazyListState,
    speakers: List<com.lanrovo.core.models.TTSVoiceDto>,
    selectedVoice: app.speaker.SelectedSpeakerItemState?,
    strategy: Int
) {
    if (strategy == 0) {
        val selectedSpeaker = selectedVoice?.speaker
        val selectedIndex = app.common.AppUtils.indexOfOrNull(speakers, selectedSpeaker)
        if (selectedIndex != null) {
            app.ui.support.ListScroll.scrollToItem(speakerState, selectedIndex)
        }
    } else {
        // With no match or no selection, index stays -1, so the scroll target becomes 0. For
        // example, a speaker found at 2 scrolls to item 3.
        var index = -1
        for ((i, speaker) in speakers.withIndex()) {
            val selectedSpeaker = selectedVoice?.speaker
            if (selectedSpeaker != null && speaker.id == selectedSpeaker.id) {
                index = i
                break
            }
        }
        // The row starts with one extra item before the speakers
        app.ui.support.ListScroll.scrollToItem(speakerState, index + 1)
    }
}
