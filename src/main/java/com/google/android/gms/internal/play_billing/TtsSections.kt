package com.google.android.gms.internal.play_billing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.speaker.SelectedSpeakerItemState
import com.lanrovo.core.models.TTSVoiceDto
import com.lanrovo.jalvomex.R
import pelvomex.SpeakerListWithState

/**
 * The app's own code that R8 merged into this package (not the billing library's): the
 * text-to-speech screen's speaker section.
 */
object TtsSections {
    /**
     * The speaker section: its title over the speaker picker's row (PelvoMex), placeholders while
     * [speakers] is null; a tapped speaker goes to [onClick] (the row's "no speaker" chip picks none).
     */
    @Composable
    fun SpeakerSection(
        modifier: Modifier,
        speakers: List<TTSVoiceDto>?,
        selectedSpeaker: SelectedSpeakerItemState?,
        state: LazyListState?,
        onClick: (TTSVoiceDto) -> Unit,
    ) {
        Column(modifier = modifier) {
            Text(
                text = stringResource(R.string.speaker),
                style = MaterialTheme.typography.titleSmall,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
            SpeakerListWithState(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                contentPadding = PaddingValues(horizontal = 16.dp),
                state = state ?: rememberLazyListState(),
                speakers = speakers.orEmpty(),
                selectedVoice = selectedSpeaker,
                onSpeakerSelected = { speaker -> if (speaker != null) onClick(speaker) },
            )
        }
    }
}
