package pelvomex

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.speaker.SelectedSpeakerItemState
import coil.compose.AsyncImage
import com.lanrovo.core.models.TTSVoiceDto
import com.lanrovo.jalvomex.R
import playerpool.ContentItem

/** The "no speaker" chip's icon. */
@Composable
fun NoSpeakerIcon() {
    Icon(imageVector = Icons.Filled.Close, contentDescription = null, modifier = Modifier.size(24.dp))
}

/** The "no speaker" chip's label. */
@Composable
fun NoSpeakerLabel() {
    Text(text = stringResource(R.string.tts_no_speaker))
}

/** A speaker's picture, round. */
@Composable
fun SpeakerPhoto(speaker: TTSVoiceDto) {
    AsyncImage(
        model = speaker.icon,
        contentDescription = null,
        modifier = Modifier.size(32.dp).clip(CircleShape),
    )
}

/** A speaker's language, under its name. */
@Composable
fun SpeakerDetails(speaker: TTSVoiceDto) {
    Text(
        text = listOfNotNull(speaker.langName, speaker.country).joinToString(" · "),
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * The speaker's sample button: it shows whether the selected speaker's sample plays (a tap on the
 * chip plays it, a second tap stops it).
 */
@Composable
fun SpeakerPreviewButton(state: SelectedSpeakerItemState?, speaker: TTSVoiceDto, onClick: () -> Unit) {
    val playing = state?.speaker == speaker && state.playingState != ContentItem.PAUSED
    IconButton(onClick = onClick, modifier = Modifier.size(32.dp)) {
        Icon(
            imageVector = if (playing) Icons.Filled.Clear else Icons.Filled.PlayArrow,
            contentDescription = stringResource(if (playing) R.string.tts_stop_sample else R.string.tts_play_sample),
        )
    }
}
