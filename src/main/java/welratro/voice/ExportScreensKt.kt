/*
 * Composable pieces for a voice export screen: a media-source bottom sheet, clickable icon rows, a
 * full-width bottom action button, a confirmation dialog, a play/pause/progress control, a
 * horizontal export-quality picker with premium badges, and a speech text editor. App data comes
 * in as parameters and leaves through callbacks, so callers own every selection, playback and
 * generation flag. The editor is the only piece that holds its own state: a focus flag and two
 * BringIntoViewRequesters. It uses them to scroll itself above the keyboard and to reveal its
 * warning and upgrade messages when they appear.
 */
package welratro.voice

import ai.generation.QuaveRioQuality
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.lanrovo.jalvomex.R
import components.AppButton
import components.AppTextField
import dialogs.AppDialog
import icons.Pause
import icons.Play
import icons.Premium
import kotlinx.coroutines.launch
import theme.backgroundSecondary
import theme.backgroundTertiary
import theme.bodyRegular
import theme.captionRegular
import theme.iconDisabled
import theme.premium
import theme.textPrimary
import theme.warning

/**
 * The sheet builds its own expand and collapse state with rememberModalBottomSheetState. Whether
 * it is shown depends on the caller composing it, and onDismissRequest is where the caller stops
 * doing so after a swipe or outside tap.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showMediaSourceSheet(
    modifier: Modifier = Modifier,
    onMediaFilesClick: () -> Unit,
    onUseCameraClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = rememberModalBottomSheetState(),
        containerColor = MaterialTheme.colorScheme.backgroundSecondary,
        dragHandle = { BottomSheetDefaults.DragHandle() },
        properties = ModalBottomSheetProperties(),
    ) {
        // Both click callbacks are forwarded unchanged, so whether the sheet closes after a choice
        // is decided by those callbacks.
        MediaSourceOptions(
            onMediaFilesClick = onMediaFilesClick,
            onUseCameraClick = onUseCameraClick,
        )
    }
}

/**
 * clickable comes before padding in the chain, so the touch target covers the whole padded row,
 * not just the icon and text. The icon has no content description because the text beside it
 * carries the meaning.
 */
@Composable
fun IconActionRow(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    text: String,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.textPrimary,
        )
        Text(
            text = text,
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.typography.bodyRegular,
        )
    }
}

/**
 * background is applied before navigationBarsPadding, so the tertiary colour extends under the
 * system navigation bar while the button sits 16dp above it.
 */
@Composable
fun SelectableOptionRow(
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    isSelected: Boolean,
    isHighlighted: Boolean,
    label: Int?,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.backgroundTertiary)
            .navigationBarsPadding()
            .padding(16.dp),
    ) {
        AppButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onClick,
            enabled = isEnabled,
            content = {
                GenerateButtonContent(
                    label = label,
                    isHighlighted = isHighlighted,
                    isSelected = isSelected,
                )
            },
        )
    }
}

/**
 * Dismissing the dialog, for example by tapping outside or pressing back, calls the same onGoBack,
 * so only the explicit choice triggers onGenerateAnyway.
 */
@Composable
fun GenerateAnywayDialog(onGenerateAnyway: () -> Unit, onGoBack: () -> Unit) {
    AppDialog(
        onDismissRequest = onGoBack,
        content = {
            GenerateAnywayDialogContent(
                onGenerateAnyway = onGenerateAnyway,
                onGoBack = onGoBack,
            )
        },
    )
}

/**
 * A 28dp box holds an 18dp glyph, so the tap area is larger than the visible icon. While
 * showProgress is true the spinner replaces the play/pause icon whatever isSelected is, and the
 * box stays clickable if isEnabled.
 */
@Composable
fun ProgressOrPlaceholder(
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    showProgress: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // When disabled, no clickable modifier is attached at all, so there is no ripple and no click
    // semantics, not just an ignored tap.
    Box(
        modifier = modifier
            .padding(4.dp)
            .size(28.dp)
            .then(if (isEnabled) Modifier.clickable(onClick = onClick) else Modifier),
        contentAlignment = Alignment.Center,
    ) {
        if (showProgress) {
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = MaterialTheme.colorScheme.textPrimary,
                strokeWidth = 2.dp,
            )
        } else {
            // isSelected picks Pause, otherwise Play, and isEnabled only changes the tint.
            Icon(
                imageVector = if (isSelected) Pause else Play,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = if (isEnabled) {
                    MaterialTheme.colorScheme.textPrimary
                } else {
                    MaterialTheme.colorScheme.iconDisabled
                },
            )
        }
    }
}

/**
 * Chain order sets the geometry. A 6dp top gap leaves room for the badge, and a 2dp border with
 * 12dp corners draws the selection ring. A 4dp gap follows, then the 8dp-rounded background, which
 * is the only clickable area, then inner padding around the label. Unselected cards draw a
 * transparent border, so selecting one never changes its size.
 */
@Composable
fun MediaItemCard(
    modifier: Modifier = Modifier,
    item: QuaveRioQuality,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    Box(modifier = modifier) {
        Text(
            text = item.resolution.label,
            modifier = Modifier
                .padding(top = 6.dp)
                .border(
                    width = 2.dp,
                    color = if (isSelected) MaterialTheme.colorScheme.primary else Color.Transparent,
                    shape = RoundedCornerShape(12.dp),
                )
                .padding(4.dp)
                .background(MaterialTheme.colorScheme.backgroundSecondary, RoundedCornerShape(8.dp))
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 14.dp),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.typography.bodyRegular,
        )
        // Badge for qualities that require an upgrade
        if (!item.isAvailable) {
            // The badge aligns to the Box's top-end corner. Because the text starts 6dp lower, the
            // badge overlaps the card's top edge, inset 4dp from the right.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = 4.dp)
                    .background(MaterialTheme.colorScheme.onTertiary, RoundedCornerShape(4.dp))
                    .padding(3.dp),
            ) {
                Icon(
                    imageVector = Premium,
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = MaterialTheme.colorScheme.onPrimary,
                )
            }
        }
    }
}

@Composable
fun ExportResolutionPicker(
    modifier: Modifier = Modifier,
    configs: List<QuaveRioQuality>,
    selected: QuaveRioQuality,
    onQualitySelected: (QuaveRioQuality) -> Unit,
) {
    // Items are compared by equality. A selection that is not in configs gives null instead of -1,
    // so later code can skip scrolling.
    val selectedIndex = remember(selected, configs) {
        configs.indexOfFirst { it == selected }.takeIf { it != -1 }
    }
    // The initial index only applies when the list state is first created. For configs [A, B, C]
    // with C selected, the row opens at item 2.
    val listState = rememberLazyListState(selectedIndex ?: 0)
    // Keyed on the index, so a later selection change animates there. Going from C to A scrolls
    // from item 2 to item 0, and a null index leaves the position alone.
    LaunchedEffect(selectedIndex) {
        if (selectedIndex != null) {
            listState.animateScrollToItem(selectedIndex)
        }
    }
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.export_resolution),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.titleLarge,
        )
        LazyRow(
            modifier = Modifier.padding(top = 6.dp),
            state = listState,
            contentPadding = PaddingValues(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // isSelected also uses equality, so every config equal to selected is ringed, while
            // the scroll above targets only the first one.
            items(configs) { quality ->
                MediaItemCard(
                    item = quality,
                    isSelected = quality == selected,
                    onClick = { onQualitySelected(quality) },
                )
            }
        }
    }
}

/**
 * Icon and text share the same tint. Row's default top alignment keeps the icon level with the
 * first line when the message wraps.
 */
@Composable
fun IconMessage(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    tint: Color,
    msg: String,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = tint,
        )
        Text(
            text = msg,
            color = tint,
            style = MaterialTheme.typography.captionRegular,
        )
    }
}

/**
 * A speech editor: a titled 200dp text field whose trailing play control and character counter
 * come from the parameters, plus optional warning and upgrade messages. It scrolls itself into
 * view when the keyboard opens on a focused field and when a message first appears.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WelraTroEditor(
    modifier: Modifier = Modifier,
    item: TextFieldValue,
    index: Int,
    isPlayEnabled: Boolean,
    isResampling: Boolean,
    isPlaying: Boolean,
    showWarning: Boolean,
    showUpgrade: Boolean,
    onSpeechTextChanged: (TextFieldValue) -> Unit,
    onPlayClick: () -> Unit,
    onUpgradeInfoClick: () -> Unit,
) {
    // The tray requester is attached to the whole column and is used for keyboard scrolling. The
    // messages requester is attached only to the message block.
    val trayBringIntoViewRequester = remember { BringIntoViewRequester() }
    val messagesBringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()
    // Reading the IME inset here recomposes the editor as the keyboard height changes, so the
    // focus handler below always sees the current value.
    val imeBottom = WindowInsets.ime.getBottom(LocalDensity.current)
    // Tracks the field's focus so the editor can be scrolled once the keyboard finishes opening
    // after focus was gained.
    val isFieldFocused = remember { mutableStateOf(false) }

    // Keyed on the boolean rather than the raw height, so it runs once when the inset turns
    // nonzero or zero, not on every animation frame. The focus check keeps another field's
    // keyboard from scrolling this editor.
    LaunchedEffect(imeBottom > 0) {
        if (isFieldFocused.value && imeBottom > 0) {
            trayBringIntoViewRequester.bringIntoView()
        }
    }

    // Also runs on first composition, so messages already showing are revealed immediately. The
    // block is composed before effects run, so the requester is attached by then.
    LaunchedEffect(showWarning, showUpgrade) {
        if (showWarning || showUpgrade) {
            messagesBringIntoViewRequester.bringIntoView()
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .bringIntoViewRequester(trayBringIntoViewRequester),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = stringResource(R.string.ai_avatar_speech),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.titleLarge,
        )
        AppTextField(
            modifier = Modifier
                .height(200.dp)
                .padding(horizontal = 16.dp)
                .onFocusChanged { focusState ->
                    isFieldFocused.value = focusState.isFocused
                    // Keep the editor visible above the keyboard
                    if (focusState.isFocused && imeBottom > 0) {
                        coroutineScope.launch { trayBringIntoViewRequester.bringIntoView() }
                    }
                },
            value = item,
            onValueChange = onSpeechTextChanged,
            placeholder = { Text(text = stringResource(R.string.ai_avatar_speech_placeholder)) },
            trailingIcon = {
                ProgressOrPlaceholder(
                    isEnabled = isPlayEnabled,
                    showProgress = isResampling,
                    isSelected = isPlaying,
                    onClick = onPlayClick,
                )
            },
            supportingText = { Text(text = "${item.text.length}/$index") },
            textStyle = MaterialTheme.typography.bodyRegular,
        )
        // The block is composed only while a flag is set, so the messages requester exists only
        // then.
        if (showWarning || showUpgrade) {
            Column(
                modifier = Modifier.bringIntoViewRequester(messagesBringIntoViewRequester),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                if (showWarning) {
                    IconMessage(
                        icon = Icons.Filled.Warning,
                        tint = MaterialTheme.colorScheme.warning,
                        msg = stringResource(R.string.ai_avatar_language_mismatch_warning),
                    )
                }
                if (showUpgrade) {
                    // Only the upgrade message reacts to taps. The modifier is applied first in
                    // IconMessage's chain, so the tap area spans the full row width including its
                    // side padding.
                    IconMessage(
                        modifier = Modifier.clickable(onClick = onUpgradeInfoClick),
                        icon = Premium,
                        tint = MaterialTheme.colorScheme.premium,
                        msg = stringResource(R.string.ai_avatar_upgrade_longer_videos),
                    )
                }
            }
        }
    }
}
