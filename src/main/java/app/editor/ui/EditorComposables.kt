/*
 * Compose screens for an editor's style settings: picking colors from presets or one color at a
 * time, picking fonts by role behind an upgrade prompt, and paging through text-transition
 * previews. Data flows down as plain lists and nullable dialog states, and every user choice goes
 * back up through callback parameters. ColorPickerDialog stacks an SVG web preview over
 * ColorPickerTabs, whose pages are either preset grids or per-color swatches. PageSelector owns a
 * pager and a player state that each TransitionTextPreview page shares, and reports the model of
 * the settled page through onPageSelect.
 */
package app.editor.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.graphics.toColorInt
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.lanrovo.videoeditor.data.models.font.FontsGeneralData
import com.lanrovo.videoeditor.data.models.stylemodel.ThemeTransTextModel
import com.lanrovo.jalvomex.R
import components.EditorTabRow
import components.PrimaryButton
import dialogs.CustomColorDialog
import dialogs.FontSelectionDialog
import icons.EditorIcons
import images.NetworkImage
import kotlinx.coroutines.launch
import app.editor.state.ColorItem
import app.editor.state.ColorPickerDialogState
import models.ColorTab
import app.editor.state.FontDialogState
import models.FontRole
import app.editor.state.FontTabViewState
import modifiers.clickableItem
import playback.rememberVideoPlayerState
import player.VideoPlayerState
import java.util.Locale
import kotlin.math.absoluteValue
import webview.SvgWebView

/**
 * Draws one preset as a card of equal-width color stripes and passes the whole preset list to the
 * callback when clicked. The border is 2dp primary when the preset equals the current colors and
 * 1dp secondary otherwise. The match compares strings exactly, so a preset ["#FF0000", "#00FF00"]
 * is selected against colors red "#FF0000" and green "#00FF00", but not against "#ff0000" or a
 * three-color list.
 */
@Composable
fun ColorPresetRow(preset: List<String>, colors: List<ColorItem>, onColorPresetClick: (List<String>) -> Unit) {
    val modifier = Modifier.clickableItem(onClick = { onColorPresetClick(preset) })
    // zip stops at the shorter list, so only the first min(preset.size, colors.size) pairs are
    // compared; if either list is empty there are no pairs and all() returns true, so the sizes
    // are checked as well.
    val parsed = preset.zip(colors.map { it.color })

    // The preset counts as selected when every one of its colors matches the current colors
    val isColorPickerSelected = preset.isNotEmpty() && preset.size == colors.size && parsed.all { it.first == it.second }

    val border =
        if (isColorPickerSelected) {
            BorderStroke(2.dp, MaterialTheme.colorScheme.primary)
        } else {
            BorderStroke(1.dp, MaterialTheme.colorScheme.secondary)
        }

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(contentColor = MaterialTheme.colorScheme.secondary),
        border = border
    ) {
        Row(modifier = Modifier.fillMaxWidth().height(40.dp)) {
            // Each string goes through toColorInt, which throws IllegalArgumentException for a
            // string it cannot parse as a color.
            preset.forEach { color ->
                Box(modifier = Modifier.weight(1f).fillMaxHeight().background(Color(color.toColorInt())))
            }
        }
    }
}

/**
 * Lays out all presets of one tab in a scrolling grid, with the column count chosen from how many
 * colors the current selection has.
 */
@Composable
fun ColorTabsRow(
    colors: List<ColorItem>,
    presets: List<List<String>>,
    onColorPresetClick: (List<String>) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Fewer colors per preset leave room for more presets per row
        val size = colors.size
        // Worked cases: 0 to 2 colors give 3 columns, 3 or 4 colors give 2 columns, and 5 or more
        // give a single column.
        val columns =
            if (size >= 0 && size < 3) {
                GridCells.Fixed(3)
            } else if (size >= 3 && size < 5) {
                GridCells.Fixed(2)
            } else {
                GridCells.Fixed(1)
            }
        LazyVerticalGrid(
            columns = columns,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            items(presets) { preset ->
                ColorPresetRow(preset, colors, onColorPresetClick)
            }
        }
    }
}

/**
 * Keeps the tab row and the pager in step through one pager state. A tab click animates the pager
 * to that page, and the highlighted tab is read back from currentPage, so swiping also moves the
 * highlight.
 */
@Composable
fun ColorPickerTabs(
    colors: List<ColorItem>,
    colorTabList: List<ColorTab>,
    onColorPresetClick: (List<String>) -> Unit,
    onCustomColorClick: (Int, String) -> Unit
) {
    // The page count is a lambda, so the pager follows the current size of colorTabList.
    val pagerState = rememberPagerState { colorTabList.size }
    val selectedTab = pagerState.currentPage
    // animateScrollToPage is a suspend function, so the tab click handler needs a coroutine scope
    // tied to this composition.
    val coroutineScope = rememberCoroutineScope()

    EditorTabRow(
        selectedTabIndex = selectedTab,
        color = MaterialTheme.colorScheme.secondary,
        modifier = i0.j2_2.p(Modifier),
        tabs = {
            colorTabList.forEachIndexed { index, tab ->
                Tab(
                    selected = selectedTab == index,
                    onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                    text = { Text(text = tab.title) }
                )
            }
        }
    )
    // beyondViewportPageCount equal to the tab count keeps every page composed, not only the
    // visible one.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
        beyondViewportPageCount = colorTabList.size
    ) { page ->
        val presets = colorTabList[page].presets
        // A tab without presets is shown as the per-color page, where single colors are edited
        // instead of whole presets.
        if (presets != null) {
            ColorTabsRow(colors, presets, onColorPresetClick)
        } else {
            ActionButtonsBar(colors, onCustomColorClick)
        }
    }
}

/**
 * Shows a live SVG preview, the color tabs below it, and the custom color dialog, all fed by the
 * same colors list. Preset and swatch clicks, plus dismiss and submit of the custom dialog, go
 * straight to the caller's callbacks.
 */
@Composable
fun ColorPickerDialog(
    label: String,
    colorTabList: List<ColorTab>,
    colors: List<ColorItem>,
    colorPickerDialogState: ColorPickerDialogState?,
    onColorPresetClick: (List<String>) -> Unit,
    onCustomColorClick: (Int, String) -> Unit,
    onDismissColorPickerDialog: () -> Unit,
    onSubmitColorPickerDialog: (Int, String) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // JavaScript array literal of the current colors
        val colorCodes = colors.joinToString("', '", "['", "']") { it.color }
        // For colors "#FFF" and "#000", colorCodes is ['#FFF', '#000']. The first load calls
        // loadSvgDoc with the label and then changeColorsSwift with that array. Later updates only
        // call changeColorsSwift again, so a color change repaints without reloading the document.
        // The 1.7777778 ratio is 16:9.
        SvgWebView(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 20.dp)
                .clip(RoundedCornerShape(8.dp))
                .aspectRatio(1.7777778f),
            initialUrl = "javascript:loadSvgDoc('" + label + "'); javascript:changeColorsSwift(" + colorCodes + ")",
            updateUrl = "javascript:changeColorsSwift(" + colorCodes + ")"
        )
        ColorPickerTabs(
            colors = colors,
            colorTabList = colorTabList,
            onColorPresetClick = onColorPresetClick,
            onCustomColorClick = onCustomColorClick
        )
        // The dialog gets the nullable state as it is, so whether and what it shows is decided
        // from that state.
        CustomColorDialog(colorPickerDialogState, onDismissColorPickerDialog, onSubmitColorPickerDialog)
    }
}

/**
 * Shows one 40dp colored circle for each current color. A click reports the circle's index in
 * colors together with its color string, so the caller knows which slot to edit.
 */
@Composable
fun ActionButtonsBar(colors: List<ColorItem>, onCustomColorClick: (Int, String) -> Unit) {
    androidx.datastore.preferences.protobuf.i1.a(
        Modifier.fillMaxSize(),
        null,
        PaddingValues(horizontal = 16.dp, vertical = 20.dp),
        Arrangement.spacedBy(12.dp),
        null,
        null,
        false,
        null
    ) {
        // itemsIndexed supplies the position in colors, which becomes the Int passed to
        // onCustomColorClick.
        itemsIndexed(colors) { index, item ->
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(Color(item.color.toColorInt()), CircleShape)
                    .clickable { onCustomColorClick(index, item.color) }
            )
        }
    }
}

/**
 * Lists each font role under a centered heading, showing the chosen font's preview image for that
 * role. A click hands the role to onRoleClick, and FontSelectionDialog, driven by fontDialogState,
 * returns the applied role and font through onApplyFont.
 */
@Composable
fun FontRoleList(
    boldFont: FontsGeneralData?,
    regularFont: FontsGeneralData?,
    fontDialogState: FontDialogState?,
    roles: List<FontRole>,
    onRoleClick: (FontRole) -> Unit,
    onDismissDialog: () -> Unit,
    onApplyFont: (FontRole, FontsGeneralData) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        Text(
            text = stringResource(R.string.editor_style_font_preferred),
            modifier = Modifier.fillMaxWidth().padding(top = 60.dp),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineLarge
        )
        roles.forEach { role ->
            val value = stringResource(role.titleRes)
            // fontName is the preview image URL of the font set for the role, or null when none is
            // set. The when is used as an expression, so it must cover every FontRole case, and a
            // new role needs its own branch here.
            val fontName = when (role) {
                FontRole.Bold -> boldFont?.previewUrl
                FontRole.Regular -> regularFont?.previewUrl
            }
            FontRoleItem(
                modifier = Modifier.padding(top = 24.dp),
                value = value,
                fontName = fontName,
                onClick = { onRoleClick(role) }
            )
        }
        FontSelectionDialog(fontDialogState, onDismissDialog, onApplyFont)
    }
}

/**
 * Shows the role list only when isBusinessUser is true; otherwise the upgrade prompt replaces it
 * and the role and dialog callbacks go unused.
 */
@Composable
fun FontPickerContent(
    boldFont: FontsGeneralData?,
    regularFont: FontsGeneralData?,
    fontTabViewState: FontTabViewState,
    fontDialogState: FontDialogState?,
    onFontRoleClick: (FontRole) -> Unit,
    onDismissDialog: () -> Unit,
    onFontItemClick: (FontRole, FontsGeneralData) -> Unit,
    onUpgradeClick: () -> Unit
) {
    if (fontTabViewState.isBusinessUser) {
        FontRoleList(
            boldFont = boldFont,
            regularFont = regularFont,
            fontDialogState = fontDialogState,
            roles = fontTabViewState.roles,
            onRoleClick = onFontRoleClick,
            onDismissDialog = onDismissDialog,
            onApplyFont = onFontItemClick
        )
    } else {
        FontsAlertDialog(onLockClick = onUpgradeClick)
    }
}

/**
 * Shows a role title above a clickable row holding the font preview image and an expand icon.
 * jumpToPosition starts true and turns false once the image has loaded, and its negation is passed
 * with the secondary color and rounded shape into the row's modifier. The flag is remembered per
 * item, so it keeps its value across recompositions.
 */
@Composable
fun FontRoleItem(modifier: Modifier, value: String, fontName: String?, onClick: () -> Unit) {
    var jumpToPosition by remember { mutableStateOf(true) }
    Column(modifier = modifier) {
        Text(
            text = value,
            color = MaterialTheme.colorScheme.surfaceVariant,
            style = MaterialTheme.typography.titleLarge
        )
        Row(
            modifier = androidx.datastore.preferences.protobuf.i1.y(
                Modifier.fillMaxWidth().padding(top = 8.dp),
                !jumpToPosition,
                MaterialTheme.colorScheme.secondary,
                0,
                RoundedCornerShape(8.dp)
            )
                .clickable { onClick() }
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            NetworkImage(
                model = fontName,
                contentDescription = fontName,
                modifier = i0.j2_2.b(Modifier, 16.dp),
                onSuccess = { jumpToPosition = false },
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface)
            )
            Icon(
                imageVector = Icons.Filled.ExpandMore,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}

/**
 * Shows one transition preview: a GIF as an image, anything else through an ExoPlayer taken from
 * the shared player state for this page index. The page the pager is on gets a primary border, and
 * pages shrink as they move away from the center.
 */
@Composable
fun TransitionTextPreview(
    pageIndex: Int,
    themeModel: ThemeTransTextModel,
    shorelinePagerState: PagerState,
    shorelineVideoPlayerState: VideoPlayerState
) {
    // The check ignores case, so "intro.GIF" counts as a GIF. Keying remember on the url
    // recomputes it only when the url changes.
    val isGif = remember(themeModel.url) {
        themeModel.url.lowercase(Locale.ROOT).endsWith(".gif")
    }
    // GIF pages never take a player, so the video branch below is the only user of this value.
    val videoPlayer: ExoPlayer? = if (isGif) null else shorelineVideoPlayerState.getPlayer(pageIndex)
    // Keyed on the url, so the media item is set and prepared again only when this page's url
    // changes. Nothing here starts playback.
    LaunchedEffect(themeModel.url) {
        if (!isGif && videoPlayer != null) {
            videoPlayer.setMediaItem(MediaItem.fromUri(themeModel.url))
            videoPlayer.prepare()
        }
    }
    val isCurrentlyPlaying = shorelinePagerState.currentPage == pageIndex
    val border = if (isCurrentlyPlaying) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null

    Card(
        modifier = Modifier
            .graphicsLayer {
                // Reading pager state inside graphicsLayer updates the scale while scrolling
                // without recomposing. Example: currentPage 2, pageIndex 3, fraction 0.25 gives
                // |−1 + 0.25| = 0.75 and a scale of 0.925. Pages one or more positions away stay
                // at 0.9.
                val pageOffset = ((shorelinePagerState.currentPage - pageIndex) +
                    shorelinePagerState.currentPageOffsetFraction).absoluteValue
                val scale = 1f - 0.1f * pageOffset.coerceIn(0f, 1f)
                scaleX = scale
                scaleY = scale
            }
            .aspectRatio(0.67873305f),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = p2.r_2.g),
        border = border
    ) {
        if (isGif) {
            NetworkImage(model = themeModel.url, contentDescription = null, modifier = Modifier.fillMaxSize())
        } else {
            // The factory runs only when the PlayerView is first created. The player attached is
            // the one available then, and the controls are hidden.
            AndroidView(
                factory = { context ->
                    PlayerView(context).apply {
                        player = videoPlayer
                        useController = false
                    }
                },
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

/**
 * Pages through the models with the neighbouring previews partly visible, and reports the model of
 * each page that becomes current.
 */
@Composable
fun PageSelector(
    titleRes: Int,
    models: List<ThemeTransTextModel>,
    initialPage: Int,
    onPageSelect: (ThemeTransTextModel) -> Unit
) {
    val pagerState = rememberPagerState(initialPage = initialPage) { models.size }
    val videoPlayerState = rememberVideoPlayerState(5)
    // rememberUpdatedState lets the long-running collector below always call the latest
    // onPageSelect without restarting the effect.
    val currentOnPageSelect by rememberUpdatedState(onPageSelect)
    // snapshotFlow emits the starting page at once and then each new current page, so the initial
    // model is reported on first composition too. getOrNull skips a page index that no longer
    // exists in models. The effect restarts when pagerState or models change.
    LaunchedEffect(pagerState, models) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            models.getOrNull(page)?.let(currentOnPageSelect)
        }
    }

    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(titleRes),
            modifier = Modifier.padding(top = 60.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            style = MaterialTheme.typography.headlineLarge
        )
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.padding(top = 32.dp),
            contentPadding = PaddingValues(horizontal = 60.dp),
            pageSpacing = 12.dp
        ) { page ->
            TransitionTextPreview(page, models[page], pagerState, videoPlayerState)
        }
    }
}

/**
 * Centered upgrade prompt: a circular badge with the premium icon, a message, and a button that
 * calls onLockClick.
 */
@Composable
fun FontsAlertDialog(onLockClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The badge background is drawn in CircleShape from the two theme colors listed here.
        Box(
            modifier = Modifier.background(
                ue.b_2.i(14, listOf(MaterialTheme.colorScheme.onTertiary, MaterialTheme.colorScheme.tertiary)),
                CircleShape
            ),
            contentAlignment = i2.d_2.g
        ) {
            Icon(
                imageVector = EditorIcons.Premium,
                contentDescription = EditorIcons.Premium.name,
                modifier = Modifier.padding(6.dp),
                tint = MaterialTheme.colorScheme.onPrimary
            )
        }
        Text(
            text = stringResource(R.string.editor_alert_fonts),
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 8.dp, bottom = 20.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineLarge
        )
        PrimaryButton(
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 18.dp),
            onClick = onLockClick
        ) {
            Text(text = stringResource(R.string.editor_upgrade))
        }
    }
}
