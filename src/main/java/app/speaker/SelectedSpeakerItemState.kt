/*
 * Pairs one speaker voice with its ContentItem playing state as an immutable value.
 */
package app.speaker

import com.lanrovo.core.models.TTSVoiceDto
import playerpool.ContentItem

data class SelectedSpeakerItemState(
    val speaker: TTSVoiceDto,
    val playingState: ContentItem,
)
