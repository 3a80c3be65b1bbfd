/*
 * Builds the Compose pieces of a video-template screen: a selectable card, a muted looping video
 * player that can open a full-screen dialog, a template grid that ends in an AI-choice card, and a
 * row of aspect-ratio chips. VideoPlayer and TemplateList each build their own ExoPlayer with
 * volume 0 and repeat-all, and each releases it in a DisposableEffect when it leaves composition.
 * TemplateList gives one shared player to every TemplateItem, together with the previewed
 * template. The aspect-ratio chips hold no selection state of their own; each reports its ratio
 * upward and is marked selected by comparing it with the ratio passed in.
 */
package app.gartevia

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.designsystem.PrimaryButton
import app.designsystem.SelectableChip
import app.designsystem.SelectableChipDefaults
import app.media.videoUri
import app.player.PlayerDialogState
import app.templates.AspectRatio
import app.templates.Template
import app.theme.highlight
import app.theme.screenBackground
import app.theme.selectionBorder
import app.ui.selectionHighlight
import com.bumptech.glide.d_2
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.feature.mivovia.model.AiVideTypeModel
import com.lanrovo.jalvomex.R

// ---------------------------------------------------------------------------
// Selectable card (bordered while selected)
// ---------------------------------------------------------------------------

@Composable
fun SelectableCard(
    modifier: Modifier,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Clicks are handled by the card's clickable modifier. The border, drawn over a transparent
    // container, is the only visual sign of selection besides the radio button.
    Card(
        modifier = modifier.clickable(onClick = onClick),
        shape    = RoundedCornerShape(11.dp),
        colors   = CardDefaults.cardColors(containerColor = Color.Transparent),
        border   = if (selected) BorderStroke(2.dp, MaterialTheme.colorScheme.selectionBorder) else null,
    ) {
        // With onClick = null the radio button takes no input of its own, so a tap anywhere on the
        // card reaches the card's onClick.
        RadioButton(selected = selected, onClick = null)
    }
}

// ---------------------------------------------------------------------------
// Looping, muted video player; shows the player dialog while a state is given
// ---------------------------------------------------------------------------

@Composable
fun VideoPlayer(
    dialogState: PlayerDialogState?,
) {
    val context = LocalContext.current

    // Remembered with no key, so the URI is resolved once and kept while this composable stays in
    // composition.
    val mediaItem = remember { MediaItem.fromUri(videoUri(context)) }

    // Keyed on context, so a new context builds a new player. Repeat-all and volume 0 make it loop
    // silently.
    val player = remember(context) {
        ExoPlayer.Builder(context).build().apply {
            repeatMode = Player.REPEAT_MODE_ALL
            volume = 0f
        }
    }

    // mediaItem never changes after the first composition, so this runs once. The media item must
    // be set and prepared before play() can start output.
    LaunchedEffect(mediaItem) {
        player.setMediaItem(mediaItem)
        player.prepare()
        player.play()
    }

    DisposableEffect(mediaItem) {
        // Frees the player's decoders and resources when the composable leaves composition; the
        // player must not be used after release.
        onDispose { player.release() }
    }

    // The dialog gets the same player instance, so it shows the playback that is already running
    // rather than starting a new one.
    if (dialogState != null) {
        PlayerOverlay(player, dialogState)
    }
}

// ---------------------------------------------------------------------------
// Template list + AI choice card
// ---------------------------------------------------------------------------

@Composable
fun TemplateList(
    modifier            : Modifier       = Modifier,
    templates           : List<Template>,
    aspectRatio         : AspectRatio,
    isLoading           : Boolean,
    previewTemplate     : Template?,
    loadMore            : (Int) -> Unit,
    onTemplateItemClick : (Template) -> Unit,
    onAiChoiceClick     : () -> Unit,
    contentPadding      : PaddingValues,
    gridState           : LazyGridState  = rememberLazyGridState(),
) {
    val context = LocalContext.current

    // Shared muted, looping player for template previews
    val player = remember {
        ExoPlayer.Builder(context).build().apply {
            repeatMode = Player.REPEAT_MODE_ALL
            volume = 0f
        }
    }

    // Releases the shared preview player when this composable leaves composition.
    DisposableEffect(player) {
        onDispose { player.release() }
    }

    // Once the list is emptied, the grid jumps back to the first position, so the next list it
    // receives is shown from the top.
    LaunchedEffect(templates) {
        if (templates.isEmpty()) gridState.scrollToItem(0)
    }

    // Keeps the previewed template in view
    LaunchedEffect(previewTemplate) {
        if (previewTemplate != null) {
            // indexOf compares by equals and returns -1 when the previewed template is not in the
            // current list; in that case no scroll happens.
            val index = templates.indexOf(previewTemplate)
            if (index >= 0) gridState.animateScrollToItem(index)
        }
    }

    LaunchedEffect(previewTemplate) {
        // Pauses the shared player once the preview is cleared. Nothing in this function starts
        // playback.
        if (previewTemplate == null) player.pause()
    }

    // The column count is 3 for PORTRAIT and 2 for other ratios, with 6dp gaps. The index lambda
    // returns 1 for each template index and the full column count for any index past them: with 10
    // portrait templates, index 10 yields 3. The load lambda calls loadMore only while isLoading
    // is false.
    d_2.d(
        modifier.padding(top = 5.dp),
        if (aspectRatio == AspectRatio.PORTRAIT) GridCells.Fixed(3) else GridCells.Fixed(2),
        isLoading,
        contentPadding,
        gridState,
        templates,
        templates.isNotEmpty(),
        Arrangement.spacedBy(6.dp),
        Arrangement.spacedBy(6.dp),
        { template: Template ->
            TemplateItem(template, previewTemplate, player, onTemplateItemClick)
        },
        { index: Int ->
            if (index < templates.size) 1 else if (aspectRatio == AspectRatio.PORTRAIT) 3 else 2
        },
        { index: Int ->
            if (!isLoading) loadMore(index)
        },
        {
            // This extra item comes after the templates, at index templates.size, which the index
            // lambda above maps to the full column count.
            item { AiChoiceCard(aspectRatio, previewTemplate, onAiChoiceClick) }
        },
    )
}

// ---------------------------------------------------------------------------
// Orientation selector
// ---------------------------------------------------------------------------

@Composable
fun OrientationSelector(
    modifier            : Modifier,
    onAspectRatioChanged: (AspectRatio) -> Unit,
    aspectRatio         : AspectRatio,
    selected            : Boolean,
) {
    // SQUARE and PORTRAIT get their own icons; every other ratio falls through to the horizontal
    // icon.
    val iconRes = remember(aspectRatio) {
        when (aspectRatio) {
            AspectRatio.PORTRAIT -> R.drawable.ic_orientation_vertical
            AspectRatio.SQUARE   -> R.drawable.ic_orientation_square
            else                 -> R.drawable.ic_orientation_horizontal
        }
    }

    // The enum name is used both as the label and as the icon's content description. A click
    // passes this chip's own ratio upward; the chip does not change its selected state itself.
    SelectableChip(
        label       = { Text(text = aspectRatio.name) },
        modifier    = modifier
            .widthIn(min = 96.dp)
            .selectionHighlight(selected),
        selected    = selected,
        leadingIcon = {
            Icon(
                painter            = painterResource(iconRes),
                contentDescription = aspectRatio.name,
            )
        },
        colors      = SelectableChipDefaults.colors(
            MaterialTheme.colorScheme.highlight,
            MaterialTheme.colorScheme.highlight,
            MaterialTheme.colorScheme.onPrimary,
            MaterialTheme.colorScheme.onPrimary,
            MaterialTheme.colorScheme.onPrimary,
        ),
        elevation   = SelectableChipDefaults.elevation(14.dp),
        shape       = RoundedCornerShape(8.dp),
        onClick     = { onAspectRatioChanged(aspectRatio) },
    )
}

/**
 * Shows a titled, horizontally padded list with one chip for each aspect ratio offered.
 */
@Composable
fun AspectRatioSelector(
    modifier: Modifier = Modifier,
    aspectRatio: AspectRatio,
    onAspectRatioSelected: (AspectRatio) -> Unit,
) {
    // Drops SQUARE and keeps the declaration order of the enum entries. It is remembered once,
    // since the entries are fixed.
    val aspectRatios = remember { AspectRatio.entries.filter { it != AspectRatio.SQUARE } }

    Column(
        modifier            = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text     = stringResource(R.string.filters_aspectRatio),
            modifier = Modifier.padding(horizontal = 16.dp),
            color    = MaterialTheme.colorScheme.surfaceVariant,
            style    = MaterialTheme.typography.titleLarge,
        )

        // Horizontal list of the selectable orientations
        n1_2.f(
            null,
            null,
            PaddingValues(horizontal = 16.dp),
            Arrangement.spacedBy(12.dp),
            null,
            null,
            false,
            null,
        ) {
            // A chip is selected when its ratio equals the current aspectRatio. So exactly one
            // chip is highlighted, or none when the current ratio is SQUARE.
            items(aspectRatios) { item ->
                OrientationSelector(Modifier, onAspectRatioSelected, item, item == aspectRatio)
            }
        }
    }
}

// ---------------------------------------------------------------------------
// Player dialog
// ---------------------------------------------------------------------------

@Composable
fun PlayerOverlay(
    player     : ExoPlayer,
    dialogState: PlayerDialogState,
) {
    // Clicks outside are ignored, and onDismissRequest does nothing, so the dialog stays open
    // until the caller passes a null dialogState. With usePlatformDefaultWidth and
    // decorFitsSystemWindows set to false, the content can span the full window, including behind
    // the system bars.
    Dialog(
        onDismissRequest = {},
        properties       = DialogProperties(
            dismissOnClickOutside   = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows  = false,
        ),
    ) {
        PlayerDialogContent(player, dialogState)
    }
}

// ---------------------------------------------------------------------------
// AI video type action
// ---------------------------------------------------------------------------

@Composable
fun MivoViaTypeItem(
    modifier: Modifier = Modifier,
    model: AiVideTypeModel,
    onClick: () -> Unit,
) {
    // The background covers the area behind the button, including the navigation-bar inset the
    // button pads itself away from.
    Box(
        modifier = modifier.background(MaterialTheme.colorScheme.screenBackground),
    ) {
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(16.dp),
            onClick  = onClick,
        ) {
            // The button's label is taken from the model.
            MivoViaTypeLabel(model)
        }
    }
}
