/*
 * Renders the voice picker in two layouts: a vertical list of speaker chips, and a height-capped
 * horizontal row that starts with a chip for choosing no speaker. Both get their items from
 * SpeakerListContent. Both rerun SpeakerSelectCoroutine when the selected speaker changes or the
 * list goes between empty and loaded, which scrolls the selection into view. While the list is
 * empty, shimmer placeholders fill it and user scrolling is off.
 */
package pelvomex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import designsystem.SelectableChip
import designsystem.SelectableChipDefaults
import designsystem.ShimmerPlaceholder
import icons.premiumIcon

/**
 * Icon and headline of the no-speaker chip, kept as file-level values so every SpeakerChip call
 * passes the same lambda instances.
 */
val speakerIconContent: @Composable () -> Unit = { NoSpeakerIcon() }
val speakerNameContent: @Composable () -> Unit = { NoSpeakerLabel() }
/**
 * Both placeholder lambdas ignore their index and draw the same SpeakerAvatar at its default
 * unspecified width. SpeakerListContent adds four of them while the list is empty: the label one
 * in the row, the badge one in the column.
 */
val speakerLabelContent: @Composable LazyItemScope.(Int) -> Unit = { SpeakerAvatar() }
val speakerBadgeContent: @Composable LazyItemScope.(Int) -> Unit = { SpeakerAvatar() }

/**
 * Chip for choosing no speaker, with text, border and icon all in onPrimary. SpeakerListContent
 * marks it selected when the selection holds no speaker.
 */
@androidx.compose.runtime.Composable
fun SpeakerChip(
    modifier: Modifier,
    selected: Boolean,
    onClick: () -> Unit
) {
    val color = MaterialTheme.colorScheme.onPrimary
    SelectableChip(
        speakerIconContent,
        modifier,
        selected,
        headlineContent = speakerNameContent,
        colors = SelectableChipDefaults.colors(contentColor = color, borderColor = color, iconColor = color),
        elevation = SelectableChipDefaults.elevation(),
        shape = MaterialTheme.shapes.medium,
        onClick = onClick
    )
}

// Loading placeholder shown while the speaker list is empty
@androidx.compose.runtime.Composable
fun SpeakerAvatar(size: Dp = Dp.Unspecified) {
    // The 6dp top padding matches the offset SpeakerItem gives its chip, so placeholders line up
    // with loaded items.
    Box(modifier = Modifier.padding(top = 6.dp)) {
        ShimmerPlaceholder(width = size, height = 52.dp, shape = MaterialTheme.shapes.medium)
    }
}

/**
 * One speaker's chip, whose trailing preview button gets the whole selection state and the same
 * onClick as the chip.
 */
@androidx.compose.runtime.Composable
fun SpeakerItem(
    modifier: Modifier = Modifier,
    speaker: com.lanrovo.core.models.TTSVoiceDto,
    selected: Boolean,
    state: app.speaker.SelectedSpeakerItemState?,
    onClick: () -> Unit
) {
    Box(modifier = modifier) {
        // The chip sits 6dp lower than the box's top, so the premium badge, aligned to the box's
        // top end, overlaps the chip's upper edge.
        SelectableChip(
            { SpeakerPhoto(speaker) },
            Modifier.padding(top = 6.dp),
            selected,
            supportingContent = { SpeakerDetails(speaker) },
            headlineContent = { Text(text = speaker.displayName) },
            trailingContent = { SpeakerPreviewButton(state, speaker, onClick) },
            colors = SelectableChipDefaults.colors(borderColor = MaterialTheme.colorScheme.onSurfaceVariant),
            shape = MaterialTheme.shapes.medium,
            onClick = onClick
        )
        // The premium badge is a 12dp icon with 3dp padding on a rounded onTertiary background,
        // inset 6dp from the box's end.
        if (speaker.isPremium) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .background(MaterialTheme.colorScheme.onTertiary, RoundedCornerShape(4.dp))
                    .padding(3.dp)
                    .align(Alignment.TopEnd)
            ) {
                Icon(
                    imageVector = premiumIcon,
                    contentDescription = premiumIcon.name,
                    modifier = Modifier.size(12.dp),
                    tint = MaterialTheme.colorScheme.onPrimary
                )
            }
        }
    }
}

@androidx.compose.runtime.Composable
fun SpeakerList(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
    speakers: List<com.lanrovo.core.models.TTSVoiceDto>,
    selectedVoice: app.speaker.SelectedSpeakerItemState?,
    onSpeakerSelected: (com.lanrovo.core.models.TTSVoiceDto?) -> Unit
) {
    // The initial index is read only when the state is first remembered. It is the selected
    // speaker's index, or 0 when nothing is selected or the speaker is not in the list.
    val listState = rememberLazyListState(
        app.common.AppUtils.indexOfOrNull(speakers, selectedVoice?.speaker) ?: 0
    )
    // Keyed on the selected speaker and on whether speakers is empty, so it restarts when the
    // selection changes and when the list loads. Strategy 0 scrolls to the speaker's own index
    // because this column has no leading item.
    LaunchedEffect(selectedVoice?.speaker, speakers.isEmpty()) {
        SpeakerSelectCoroutine(listState, speakers, selectedVoice, 0)
    }
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(6.dp),
        userScrollEnabled = speakers.isNotEmpty(),
        content = SpeakerListContent(speakers, selectedVoice, onSpeakerSelected, 1)
    )
}

/**
 * Horizontal form of the picker, at most 54dp tall. A caller can pass its own LazyListState to
 * keep or read the scroll position.
 */
@androidx.compose.runtime.Composable
fun SpeakerListWithState(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
    state: LazyListState = rememberLazyListState(),
    speakers: List<com.lanrovo.core.models.TTSVoiceDto>,
    selectedVoice: app.speaker.SelectedSpeakerItemState?,
    onSpeakerSelected: (com.lanrovo.core.models.TTSVoiceDto?) -> Unit
) {
    // Uses the same restart keys as SpeakerList. Strategy 1 adds one to step over the no-speaker
    // chip, so with no selection the row scrolls back to item 0.
    LaunchedEffect(selectedVoice?.speaker, speakers.isEmpty()) {
        SpeakerSelectCoroutine(state, speakers, selectedVoice, 1)
    }
    LazyRow(
        modifier = modifier.heightIn(max = 54.dp),
        state = state,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        userScrollEnabled = speakers.isNotEmpty(),
        content = SpeakerListContent(speakers, selectedVoice, onSpeakerSelected, 0)
    )
}
