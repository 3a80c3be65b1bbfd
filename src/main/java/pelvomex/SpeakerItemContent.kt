/*
 * Adapts one speaker to SpeakerItem: it is selected when it equals the selection's speaker, and a
 * click passes that speaker to onSpeakerSelected.
 */
package pelvomex

import androidx.compose.runtime.Composable

@Composable
fun SpeakerItemContent(
    speaker: com.lanrovo.core.models.TTSVoiceDto,
    selectedVoice: app.speaker.SelectedSpeakerItemState?,
    onSpeakerSelected: (com.lanrovo.core.models.TTSVoiceDto?) -> Unit
) {
    val selected = selectedVoice?.speaker == speaker
    val onClick = { onSpeakerSelected(speaker) }
    SpeakerItem(speaker = speaker, selected = selected, state = selectedVoice, onClick = onClick)
}
