/*
 * Builds the Compose pieces around video generation: a column of generator buttons with an
 * optional mode picker, a full-screen progress dialog with a looping muted preview, a bottom sheet
 * for picking a mode, and a voiceover switch row. GenerationTypeList keeps one local flag for
 * whether the mode sheet is open, and it shows GenerationModeDialog only while that flag is set
 * and a current mode exists. The chosen mode is passed up to the caller, and the sheet hides
 * itself before it reports the dismiss. VideoPreviewDialog owns an ExoPlayer whose lifetime is
 * tied to the composition and hands it to VideoPreviewHeader, which draws the progress and a
 * subtitle whose link calls back to the caller. The selected mode, the progress and the voiceover
 * state all come from the callers.
 */
package app.generator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.facebook.imagepipeline.nativecode.b_2
import com.lanrovo.jalvomex.R
import app.genai.generator.GenerationMode
import app.genai.generator.GenerationProgressState
import app.genai.generator.GeneratorButtonState
import app.icons.CoinIcon
import app.player.VideoPlayer
import app.theme.accent
import app.theme.info
import app.theme.textPrimary
import app.ui.components.GeneratorButton
import app.ui.components.Switch
import app.ui.dialog.ModalSheet
import kotlinx.coroutines.launch
import preview.SheetItem

/**
 * Lays out one row per button state in list order, adds a drop-down arrow on the rows that ask for
 * it, and opens the mode sheet when an arrow is tapped.
 */
@Composable
fun GenerationTypeList(
    modifier: Modifier,
    generatorButtonStates: List<GeneratorButtonState>,
    allGenerationModes: List<GenerationMode>,
    currentMode: GenerationMode?,
    onButtonClick: (GeneratorButtonState) -> Unit,
    onGenerationModeSelected: (GenerationMode) -> Unit,
    onModeSelectorClick: () -> Unit
) {
    // Plain remember, so the open flag resets to false when this composable leaves the
    // composition. It is set by the arrow button and cleared only by the sheet's dismiss callback.
    val isDialogVisible = remember { mutableStateOf(false) }

    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surface, RectangleShape)
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Each row is clipped to one rounded outline. IntrinsicSize.Min lets the arrow button's
        // fillMaxHeight match the main button's height, so the pair reads as one split button with
        // a 2dp gap.
        generatorButtonStates.forEach {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the main button all the width the arrow does not take. Its own
                // shape is square because the row's clip already rounds the outer corners.
                GeneratorButton(
                    modifier = Modifier.weight(1f),
                    onClick = { onButtonClick(it) },
                    shape = RoundedCornerShape(0.dp)
                ) {
                    LabeledCountItem(item = it)
                }
                if (it.showsModeSelector) {
                    // The tap first opens the local sheet and then tells the caller, so the caller
                    // can react to the opening but does not control it.
                    IconButton(
                        onClick = {
                            isDialogVisible.value = true
                            onModeSelectorClick()
                        },
                        modifier = Modifier.wrapContentWidth().fillMaxHeight(),
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = MaterialTheme.colorScheme.primary,
                            contentColor = MaterialTheme.colorScheme.onPrimary
                        ),
                        shape = RoundedCornerShape(0.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Filled.ArrowDropDown,
                            contentDescription = null
                        )
                    }
                }
            }
        }
    }

    // Both conditions are needed because the sheet must mark a selected mode. If currentMode is
    // null the flag can still be true, and the sheet appears as soon as a mode arrives.
    if (isDialogVisible.value && currentMode != null) {
        GenerationModeDialog(
            modes = allGenerationModes,
            selectedMode = currentMode,
            onModeSelected = onGenerationModeSelected,
            onDismissRequest = { isDialogVisible.value = false }
        )
    }
}

/**
 * Shows a full-screen, non-dismissable overlay with a looping muted preview, the generation
 * description and the progress percentage.
 */
@Composable
fun VideoPreviewDialog(
    state: GenerationProgressState,
    onDismiss: () -> Unit,
    onNavigateToMyVideos: () -> Unit
) {
    val context = LocalContext.current

    // Remembered without keys, so the media item is built once for the life of this composable,
    // even if the context later changes.
    val mediaItem = remember { MediaItem.fromUri(b_2.v(context)) }

    // Keyed on the context: a new context builds a new player, and the DisposableEffect below,
    // keyed on the player, releases the old one.
    val player = remember(context) {
        ExoPlayer.Builder(context)
            .build()
            .apply {
                // The preview loops forever with its sound off.
                repeatMode = Player.REPEAT_MODE_ALL
                volume = 0f
            }
    }

    // Runs once the player exists and again if either key changes; the item has to be set and
    // prepared before play starts.
    LaunchedEffect(player, mediaItem) {
        player.setMediaItem(mediaItem)
        player.prepare()
        player.play()
    }

    // Releases the player when the dialog leaves the composition or the player is replaced;
    // without this, the decoder and its resources would outlive the dialog.
    DisposableEffect(player) {
        onDispose {
            player.release()
        }
    }

    // The dialog ignores outside and system dismiss requests; closing goes through onDismiss.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        VideoPreviewHeader(
            player = player,
            state = state,
            onClose = onDismiss,
            onMyVideosClick = onNavigateToMyVideos
        )
    }
}

/**
 * Draws a scrim-filled screen with a close button at the top start, the player, the description
 * and the percentage centred, and the linked subtitle pinned to the bottom.
 */
@Composable
private fun VideoPreviewHeader(
    player: ExoPlayer,
    state: GenerationProgressState,
    onClose: () -> Unit,
    onMyVideosClick: () -> Unit
) {
    val context = LocalContext.current

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.scrim, RectangleShape)
            .systemBarsPadding()
    ) {
        IconButton(
            onClick = onClose,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(8.dp)
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null
            )
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Square preview, sized by the available width through aspectRatio(1f).
            VideoPlayer(
                modifier = Modifier.aspectRatio(1f),
                player = player,
                backgroundColor = MaterialTheme.colorScheme.scrim
            )

            // The description may build to null, and then no text is shown and the percentage
            // moves up.
            val description = state.description.build(context)
            if (description != null) {
                Text(
                    text = description,
                    modifier = Modifier.padding(top = 16.dp),
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.typography.headlineLarge
                )
            }

            // The progress is printed as-is with a percent sign, so a value of 42 shows as "42%".
            Text(
                text = "${state.progress}%",
                modifier = Modifier.padding(top = 8.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold)
            )
        }

        HighlightedSubtitle(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = 24.dp, vertical = 32.dp),
            onMyVideosClick
        )
    }
}

/**
 * Shows the loading subtitle at 70% opacity, with the tab title inside it acting as a link that
 * calls onMyVideosClick.
 */
@Composable
private fun HighlightedSubtitle(
    modifier: Modifier,
    onMyVideosClick: () -> Unit
) {
    val myVideosTabTitle = stringResource(id = R.string.myVideos_tabTitle)
    // The tab title is passed as a format argument, so the same string appears in the subtitle and
    // can be found by indexOf.
    val subtitle = stringResource(id = R.string.gen_ai_loading_subtitle, myVideosTabTitle)
    val linkColor = MaterialTheme.colorScheme.accent

    // The "My videos" part of the subtitle is an underlined, clickable link.
    val annotatedString = buildAnnotatedString {
        append(subtitle)
        // Only the first match is linked. For a subtitle "Find it in My videos" and a title "My
        // videos", start is 11 and end is 20. If the title is not found, indexOf returns -1 and
        // the text is shown with no link.
        val startIndex = subtitle.indexOf(myVideosTabTitle)
        if (startIndex >= 0) {
            addLink(
                LinkAnnotation.Clickable(
                    tag = myVideosTabTitle,
                    styles = TextLinkStyles(
                        style = SpanStyle(
                            color = linkColor,
                            textDecoration = TextDecoration.Underline
                        )
                    ),
                    linkInteractionListener = { onMyVideosClick() }
                ),
                start = startIndex,
                end = startIndex + myVideosTabTitle.length
            )
        }
    }

    Text(
        text = annotatedString,
        modifier = modifier,
        style = MaterialTheme.typography.bodyMedium.copy(
            color = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.7f),
            textAlign = TextAlign.Center
        )
    )
}

/**
 * Lists every mode in a bottom sheet with a radio button marking selectedMode, and reports a
 * tapped mode before the sheet closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GenerationModeDialog(
    modes: List<GenerationMode>,
    selectedMode: GenerationMode,
    onModeSelected: (GenerationMode) -> Unit,
    onDismissRequest: () -> Unit
) {
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()

    // The SheetItem wrappers are rebuilt only when the modes list changes by equality.
    val items = remember(modes) { modes.map { SheetItem(it) } }

    // On a tap the mode is reported at once, then the sheet animates away. onDismissRequest runs
    // when that hide job completes, including when it is cancelled, so the caller's flag is always
    // cleared.
    ModalSheet(
        items = items,
        onItemClick = { item ->
            onModeSelected(item.mode)
            scope.launch { sheetState.hide() }.invokeOnCompletion { onDismissRequest() }
        },
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        showDivider = false,
        dragHandle = { BottomSheetDefaults.DragHandle() },
        header = { Spacer(Modifier.height(8.dp)) },
        trailingContent = { item: SheetItem ->
            RadioButton(
                selected = item.mode == selectedMode,
                onClick = null
            )
        }
    )
}

/**
 * Shows the button title and, only when a cost is set, a coin icon followed by the cost number.
 */
@Composable
private fun LabeledCountItem(
    modifier: Modifier = Modifier,
    item: GeneratorButtonState
) {
    val context = LocalContext.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A title that builds to null shows as empty text rather than being skipped.
        Text(text = item.title.build(context).orEmpty())

        val cost = item.cost
        if (cost != null) {
            Icon(
                imageVector = CoinIcon,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onPrimary
            )
            Text(
                text = cost.toString(),
                style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold)
            )
        }
    }
}

/**
 * The whole row and the switch both call the same toggle callback. The switch shows only the
 * checked value the caller passes back.
 */
@Composable
fun VoiceoverToggle(
    modifier: Modifier,
    checked: Boolean,
    onToggleVoiceover: () -> Unit
) {
    Row(
        modifier = modifier
            .clickable(onClick = onToggleVoiceover)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The new value the switch reports is ignored; the caller flips its own state, so a tap on
        // the switch and a tap on the row act the same way.
        Switch(
            checked = checked,
            onCheckedChange = { onToggleVoiceover() }
        )
        Text(
            text = stringResource(id = R.string.gen_ai_include_voiceover),
            color = MaterialTheme.colorScheme.textPrimary,
            style = MaterialTheme.typography.info
        )
    }
}
