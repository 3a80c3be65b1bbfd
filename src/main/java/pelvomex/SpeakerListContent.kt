/*
 * Builds the lazy items for both picker layouts as a function object, which is passed directly as
 * LazyRow or LazyColumn content. Kind 0 puts a no-speaker chip before the speakers, and any other
 * kind adds no leading item.
 */
package pelvomex

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier

class SpeakerListContent(
    private val speakers: List<com.lanrovo.core.models.TTSVoiceDto>,
    private val selectedVoice: app.speaker.SelectedSpeakerItemState?,
    private val onSpeakerSelected: (com.lanrovo.core.models.TTSVoiceDto?) -> Unit,
    private val kind: Int // 0: LazyRow, 1: LazyColumn
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        if (kind == 0) {
            scope.item {
                SpeakerChip(
                    modifier = Modifier,
                    selected = selectedVoice?.speaker == null,
                    onClick = { onSpeakerSelected(null) }
                )
            }
            // Items are keyed by speaker id, so ids must be unique within the list, and each item
            // keeps its state when others move.
            scope.items(
                items = speakers,
                key = { speaker -> speaker.id },
                itemContent = { speaker -> SpeakerItemContent(speaker, selectedVoice, onSpeakerSelected) }
            )
            // With no speakers loaded, four placeholders follow the no-speaker chip.
            if (speakers.isEmpty()) {
                scope.items(count = 4, itemContent = speakerLabelContent)
            }
        } else {
            scope.items(
                items = speakers,
                key = { speaker -> speaker.id },
                itemContent = { speaker -> SpeakerItemContent(speaker, selectedVoice, onSpeakerSelected) }
            )
            if (speakers.isEmpty()) {
                scope.items(count = 4, itemContent = speakerBadgeContent)
            }
        }
    }
}
