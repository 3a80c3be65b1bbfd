/*
 * Compose building blocks for a template and video screen: a clickable preview card, a looping
 * muted loading video with an overlay, a paged template grid, orientation chips, an aspect-ratio
 * row and a type item. Most of them pass their real content as small lambda objects, chosen by an
 * integer selector, to helper composables such as UiHelpers.paginatedScreen,
 * TransitionBinding.bind and OverlayHost.show. The ExoPlayer instances are created with remember,
 * so each composable keeps one player across recompositions. Those players are handed to the
 * effect objects and overlays that share them. VideoPlayer renders PlayerOverlay only while a
 * generating state is present.
 */
package mivovia.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.mivovia.ui2.ExportLambda
import app.background.CoroutineTask
import app.compose.content.ContentScreenLambda
import app.coroutines.ui.SuspendedUiAction
import app.coroutines4.SuspendTask
import app.editor5.DispatchLambda
import app.flow.ComposeLambdaWrapper
import app.genai.credits.RedwoodGeneratingState
import app.generator.ui.PlayerCoroutine
import app.media.compose.BaseInserter
import app.model.AspectRatio
import app.model.TemplateModel
import app.player3.PlayerEffect
import app.templates2.UiUtils
import app.ui.composables.LoadMoreLambda
import app.ui.compose4.UiHelpers
import app.coroutines3.DeferredActionRunner
import app.ui6.NavigationLambda
import app.ui9.ImageComposable
import app.ui9.ThemeDefaults
import app.ui9.TransitionBinding
import com.facebook.imagepipeline.nativecode.AppUtils
import com.lanrovo.feature.mivovia.model.AiVideTypeModel
import com.lanrovo.jalvomex.R
import overlay.OverlayHost
import preview.ContentLambda
import unnamed.DefaultAction
import videotype.ScreenContentLambda
import windowprops.Tuple

@Composable
fun PreviewPlayer(
    modifier: Modifier,
    mivoViaToRenderEnabled: Boolean,
    onPlayClick: () -> Unit,
) {
    // The click action wraps the caller's modifier, so the whole card reacts to onPlayClick.
    val clickedModifier = BaseInserter.withClickAction(7, onPlayClick, modifier, false)
    val colors = CardDefaults.cardColors(containerColor = Color.Transparent)
    val shapes = RoundedCornerShape(11.dp)
    // The border exists only while rendering is enabled. A null border leaves the Material 3 card
    // without an outline.
    val border = if (mivoViaToRenderEnabled) {
        BorderStroke(2.dp, UiUtils.getStartOffset(MaterialTheme.colorScheme))
    } else {
        null
    }

    Card(
        modifier = clickedModifier,
        shape = shapes,
        colors = colors,
        border = border,
        content = ContentLambda(mivoViaToRenderEnabled, 1),
    )
}

@Composable
fun VideoPlayer(aiMediaLoading: RedwoodGeneratingState?) {
    val context = LocalContext.current
    // Remembered with no key, so the uri is resolved once for the life of this composable, even if
    // the context later changes.
    val mediaItem = remember { MediaItem.fromUri(AppUtils.getLoadingAnimationUri(context)) }
    // Muted player that loops its item
    val exoPlayer = remember(context) {
        ExoPlayer.Builder(context).build().apply {
            setRepeatMode(2)
            setVolume(0f)
        }
    }
    // Both effects are keyed on mediaItem, so they restart only when the item changes; they
    // receive the same player instance.
    LaunchedEffect(mediaItem, PlayerCoroutine(exoPlayer, mediaItem, null, 2))
    DisposableEffect(mediaItem, PlayerEffect(exoPlayer, mediaItem, 2))

    // With a null state nothing but the effects runs, and no overlay is shown.
    if (aiMediaLoading != null) {
        PlayerOverlay(exoPlayer, aiMediaLoading)
    }
}

@Composable
fun TemplateGrid(
    modifier: Modifier = Modifier,
    templates: List<TemplateModel>,
    aspectRatio: AspectRatio,
    isLoading: Boolean,
    selectedTemplate: TemplateModel?,
    loadMore: (Int) -> Unit,
    onTemplateItemClick: (TemplateModel) -> Unit,
    onAiChoiceClick: () -> Unit,
    paddingValues: PaddingValues,
    pagerState: LazyGridState = rememberLazyGridState(),
) {
    val context = LocalContext.current
    // Remembered without keys, so the grid owns one player for its whole lifetime. Repeat mode 2
    // loops the current item, and volume 0 mutes it.
    val exoPlayer = remember {
        ExoPlayer.Builder(context).build().apply {
            setRepeatMode(2)
            setVolume(0f)
        }
    }
    // Releases the player when the grid leaves composition; after that it must not be used.
    DisposableEffect(exoPlayer) {
        onDispose { exoPlayer.release() }
    }
    // Restarts when the template list changes; the next two restart when the selection changes.
    // All three share the same pager state or player.
    LaunchedEffect(templates, SuspendTask(templates, pagerState, null, 22))
    LaunchedEffect(selectedTemplate, CoroutineTask(pagerState, templates, selectedTemplate, null, 23))
    LaunchedEffect(selectedTemplate, SuspendedUiAction(selectedTemplate, exoPlayer, null, 5))

    val finalModifier = modifier.padding(top = 5.dp)

    // PORTRAIT gives three columns; every other ratio gives two.
    val cells = if (aspectRatio == AspectRatio.PORTRAIT) GridCells.Fixed(3) else GridCells.Fixed(2)
    val spacedBy = Arrangement.spacedBy(6.dp)
    // True only when at least one template is loaded. The helper receives it next to isLoading.
    val flag = templates.isNotEmpty()
    val spacedBy2 = Arrangement.spacedBy(6.dp)
    // Not remembered, so a new object is built on every recomposition.
    val composable = ScreenContentLambda(selectedTemplate, onTemplateItemClick, exoPlayer, 9)
    // The lambda objects below are rebuilt only when their keys change, so the helper gets the
    // same instances in between.
    val lambdaKey = remember(templates, aspectRatio) { DispatchLambda(templates, 24, aspectRatio) }
    val lambdaWrapper = remember(isLoading, loadMore) { LoadMoreLambda(2, loadMore, isLoading) }
    val lambdaHolder = remember(aspectRatio, selectedTemplate, onAiChoiceClick) {
        NavigationLambda(aspectRatio, selectedTemplate, onAiChoiceClick, 21)
    }

    UiHelpers.paginatedScreen(
        finalModifier,
        cells,
        isLoading,
        paddingValues,
        pagerState,
        templates,
        flag,
        spacedBy,
        spacedBy2,
        composable,
        lambdaKey,
        lambdaWrapper,
        lambdaHolder
    )
}

@Composable
fun OrientationSelector(
    modifier: Modifier,
    onOrientationSelected: (AspectRatio) -> Unit,
    aspectRatio: AspectRatio,
    selected: Boolean,
) {
    // Picks the icon from the enum position. Ordinals 0, 1 and 2 map to horizontal, vertical and
    // square; any other ordinal throws NoWhenBranchMatchedException.
    val defaultIcon = remember(aspectRatio) {
        when (aspectRatio.ordinal) {
            0 -> R.drawable.ic_orientation_horizontal
            1 -> R.drawable.ic_orientation_vertical
            2 -> R.drawable.ic_orientation_square
            else -> throw NoWhenBranchMatchedException()
        }
    }
    // Keeps each chip at least 96dp wide.
    val mod = modifier.widthIn(min = 96.dp)

    // Only the selected state gets custom colors; they swap the theme's primary and onPrimary
    // colors.
    val colors = ThemeDefaults.checkboxColors(
        selectedContainerColor = MaterialTheme.colorScheme.onPrimary,
        selectedContentColor = MaterialTheme.colorScheme.primary,
        selectedBorderColor = MaterialTheme.colorScheme.onPrimary,
    )

    val defaults = ThemeDefaults.sliderDefaults(14f, 0f, 0f, 5f, 14)
    val shape = MaterialTheme.shapes.medium

    val overlayLambda = ContentScreenLambda(7, aspectRatio)
    val iconLambda = ExportLambda(defaultIcon, aspectRatio)
    // Remembered on the callback and ratio, so a click reports the ratio this chip was built for.
    val toggleLambda = remember(onOrientationSelected, aspectRatio) {
        DeferredActionRunner(onOrientationSelected, 28, aspectRatio)
    }

    TransitionBinding.bind(
        label = overlayLambda,
        modifier = mod,
        selected = selected,
        icon = iconLambda,
        colors = colors,
        sizes = defaults,
        shape = shape,
        onClick = toggleLambda,
    )
}

@Composable
fun AspectRatioPicker(
    modifier: Modifier = Modifier,
    aspectRatio: AspectRatio,
    onAspectRatioSelected: (AspectRatio) -> Unit,
) {
    // Computed once: every AspectRatio except SQUARE, so the row never offers the square ratio.
    val list = remember {
        AspectRatio.entries.filter { it != AspectRatio.SQUARE }
    }
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(
            text = stringResource(R.string.filters_aspectRatio),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.surfaceVariant,
            style = MaterialTheme.typography.titleLarge,
        )
        val spacedBy = Arrangement.spacedBy(12.dp)
        val horizontal = PaddingValues(horizontal = 16.dp)
        // The row content is rebuilt when the list, callback or current ratio changes, which lets
        // the selected item update.
        val items = remember(list, onAspectRatioSelected, aspectRatio) {
            NavigationLambda(list, onAspectRatioSelected, aspectRatio, 22)
        }
        LazyRow(
            contentPadding = horizontal,
            horizontalArrangement = spacedBy,
            content = items,
        )
    }
}

@Composable
fun PlayerOverlay(model: ExoPlayer, state: RedwoodGeneratingState) {
    val tuple = Tuple(false, false, false, false, 37)
    // Remembered without keys, so the overlay host sees the same key object on every
    // recomposition.
    val key = remember { DefaultAction(21) }
    // The player and the generating state go to the overlay content together, so it shows the same
    // looping video as VideoPlayer.
    OverlayHost.show(key, tuple, LoadAlbumsContinuation(model, state))
}

@Composable
fun AiTypeItem(modifier: Modifier = Modifier, model: AiVideTypeModel, onClick: () -> Unit) {
    // The background color comes from the color scheme, so it follows the active theme.
    val limitSize = UiUtils.getLimitSize(MaterialTheme.colorScheme)
    val frameModifier = modifier.background(limitSize, RectangleShape)
    Box(modifier = frameModifier, contentAlignment = Alignment.Center) {
        // The navigation bar inset is applied before the 16dp padding, so the padding sits inside
        // the inset.
        val padded = Modifier.fillMaxWidth().navigationBarsPadding().padding(16.dp)
        ImageComposable.draw(
            modifier = padded,
            onClick = onClick,
            content = ComposeLambdaWrapper(28, model),
        )
    }
}
