/*
 * Compose UI for video templates: a badge, a template card that renders through a player, a
 * caption box and a staggered list. TemplateList owns one muted, looping ExoPlayer that all its
 * items share. It creates the player once per composition and releases it on dispose. The selected
 * template is kept in state, and each change reruns playback through a LaunchedEffect. Items
 * report a new selection back through a lambda that writes that state.
 */
package app.compose.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.common.AppUtils
import app.ui.compose4.UiHelpers
import icons.TemplateBadgeIcon
import image.StateRegistry
import app.model.AspectRatio
import app.model.TemplateModel
import player.ComposeFunction

@Composable
fun TemplatePlaceholder(modifier: Modifier) {
    // The badge is a 28dp rounded square with 6dp inner padding over a 60%-opacity scrim. The icon
    // has a null content description, so accessibility services skip it.
    Box(
        modifier
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.scrim.copy(alpha = 0.6f))
            .size(28.dp)
            .padding(6.dp)
    ) {
        Icon(
            imageVector = TemplateBadgeIcon,
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}

/**
 * The card only wraps PlayerRenderer in a ConstraintLayout. By default aspect comes from the
 * template, and playback is muted and auto-playing.
 */
@Composable
fun PlayerTemplate(
    modifier: Modifier,
    template: TemplateModel,
    selected: Boolean,
    exoPlayer: ExoPlayer,
    onAction: (TemplateModel) -> Unit = {},
    muted: Boolean = true,
    autoPlay: Boolean = true,
    style: Boolean = true,
    aspect: AspectRatio? = template.aspectRatio,
    layoutParams: Dimension = Dimension.wrapContent
) {
    ConstraintLayout(modifier = modifier) {
        PlayerRenderer(autoPlay, layoutParams, selected, exoPlayer, aspect, template, muted, onAction, style)
    }
}

@Composable
fun PlayerCaption(
    modifier: Modifier,
    clipInfo: Boolean,
    exoPlayer: ExoPlayer,
    selectedAspect: AspectRatio,
    videoInfo: String,
    isPlaying: Boolean?,
    playVideo: Boolean,
    onExpand: () -> Unit,
    isPreview: Boolean
) {
    // The box width sets its height through aspectRatio; for example, a ratio of 1.5 at 300dp wide
    // gives 200dp tall.
    Box(
        modifier
            .padding(top = 3.3.dp)
            .aspectRatio(selectedAspect.ratio)
            .clip(RoundedCornerShape(8.dp))
    ) {
        // clipInfo picks the content: the player overlay when true, otherwise StateRegistry with
        // the same videoInfo.
        if (clipInfo) {
            ComposeFunction(player = exoPlayer) {
                PlayerOverlay(videoInfo, isPreview)
            }
        } else {
            StateRegistry(Modifier.fillMaxSize(), videoInfo)
        }
        // A null isPlaying counts as not playing, so the badge appears only when playback is known
        // to be on and playVideo is set.
        if (isPlaying == true && playVideo) {
            TemplatePlaceholder(Modifier.padding(8.dp).align(Alignment.TopEnd))
        }
        if (isPreview) {
            AppUtils(
                Modifier.padding(8.dp).align(Alignment.BottomEnd).size(28.dp),
                clipInfo,
                onExpand
            )
        }
    }
}

@Composable
fun TemplateList(
    modifier: Modifier,
    templates: List<TemplateModel>,
    mediaControlsVisible: Boolean,
    loadMore: (Int) -> Unit,
    onItemClick: (TemplateModel) -> Unit,
    selectedTemplateId: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(bottom = 20.dp),
    gridState: LazyStaggeredGridState = rememberLazyStaggeredGridState()
) {
    val context = LocalContext.current
    // one shared, muted, looping player for all items
    val player = remember {
        ExoPlayer.Builder(context).build().apply {
            repeatMode = Player.REPEAT_MODE_ALL
            volume = 0f
        }
    }
    // Keyed on the player, which never changes, so it is released exactly once, when the list
    // leaves composition.
    DisposableEffect(player) {
        onDispose { player.release() }
    }

    // This reruns whenever templates stops being equal to its last value; a new list cancels any
    // previous run still in progress.
    LaunchedEffect(templates) {
        onTemplatesChanged(templates, gridState)
    }

    var selectedTemplate by remember { mutableStateOf<TemplateModel?>(null) }

    // The value starts as null, so the first composition calls playTemplate with null. Each
    // selection after that restarts this effect.
    LaunchedEffect(selectedTemplate) {
        playTemplate(player, selectedTemplate)
    }

    // mediaControlsVisible does two jobs: it shows the loader and it stops onLoadMore from calling
    // loadMore. Each item's key is its TemplateModel object, so item identity depends on that
    // model's equality.
    UiHelpers(
        modifier = modifier.fillMaxWidth(),
        columns = n0.w_2(),
        showLoader = mediaControlsVisible,
        spacing = 12.dp,
        verticalSpacing = Arrangement.spacedBy(12.dp),
        padding = contentPadding,
        state = gridState,
        items = templates,
        hasContent = templates.isNotEmpty(),
        itemContent = { template: TemplateModel ->
            TemplateItem(template, onItemClick, player, selectedTemplateId, selectedTemplate) { selectedTemplate = it }
        },
        itemKey = { index: Int -> templates[index] },
        onLoadMore = { index: Int -> if (!mediaControlsVisible) loadMore(index) }
    )
}
