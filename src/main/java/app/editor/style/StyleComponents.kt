/*
 * Builds the style-editing panels of the editor as Compose UI: a color screen, a font screen and a
 * swipeable theme selector. The color screen shows an SVG preview in a web view, recolored by a
 * JavaScript call built from the current colors. Below the preview is a tab pager whose pages are
 * either preset grids or a per-color list. Clicks are only reported upward through callbacks, and
 * selection highlighting and the preview are both derived from the list parameter. The font screen
 * lists the font roles with preview images, or shows an upgrade card when the state is not
 * unlocked. The theme selector pages through models, reports each page that becomes current, and
 * shows each item as a GIF image or as a video drawn by a player from a shared pool.
 */
package app.editor.style

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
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
import androidx.compose.material3.TabRow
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
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import com.google.accompanist.placeholder.placeholder
import com.lanrovo.videoeditor.data.models.font.FontsGeneralData
import com.lanrovo.videoeditor.data.models.stylemodel.ThemeTransTextModel
import com.lanrovo.jalvomex.R
import app.editor.dialogs.ColorPickerDialog
import app.editor.dialogs.FontPickerDialog
import app.editor.style.model.ColorDialogItem
import app.editor.style.model.ColorDialogState
import app.editor.style.model.ColorTab
import app.editor.style.model.FontDialogState
import app.editor.style.model.FontPickerState
import app.editor.style.model.FontRole
import app.player.ExoPlayerPool
import app.player.rememberPlayerPool
import app.ui.icons.FontsLockedIcon
import app.ui.web.SvgPreviewWebView
import java.util.Locale
import kotlin.math.absoluteValue
import kotlinx.coroutines.launch

// A preset is shown as selected when every one of its colors equals the current color at the same position.
@Composable private fun ColorPresetItem(list: List<String>, list2: List<ColorDialogItem>, onColorPresetClick: (List<String>) -> Unit) {
    // Only the value strings are compared. zip stops at the shorter of the two lists, so a
    // three-color preset checked against five current colors compares just the first three pairs,
    // and an empty preset counts as selected.
    val flagValues = list2.map { it.value }
    val isSelected = list.zip(flagValues).all { it.first == it.second }
    val border = if (isSelected) {
        BorderStroke(2.dp, MaterialTheme.colorScheme.primary)
    } else {
        BorderStroke(1.dp, MaterialTheme.colorScheme.secondary)
    }
    Card(
        modifier = Modifier.clickable { onColorPresetClick(list) },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(contentColor = MaterialTheme.colorScheme.secondary),
        border = border
    ) {
        Row {
            // Each color gets an equal weight and a square cell, so the card's height is its width
            // divided by the number of colors. android.graphics.Color.parseColor reads strings
            // such as #RRGGBB and throws IllegalArgumentException on one it cannot parse.
            list.forEach { color ->
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(1f)
                        .background(Color(android.graphics.Color.parseColor(color)))
                )
            }
        }
    }
}

// The more colors the project has, the fewer presets fit in a row.
@Composable private fun ColorPresetGrid(list: List<ColorDialogItem>, list2: List<List<String>>, onColorPresetClick: (List<String>) -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        // With list.size 2 the grid has 3 columns, with 4 it has 2, and with 5 or more a single
        // preset fills each row.
        val columns = when (list.size) {
            in 0..2 -> GridCells.Fixed(3)
            in 3..4 -> GridCells.Fixed(2)
            else -> GridCells.Fixed(1)
        }
        val contentPadding = PaddingValues(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 20.dp)
        LazyVerticalGrid(
            columns = columns,
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Every preset is checked against the same current list, so more than one card shows
            // as selected when presets repeat.
            items(list2) { preset ->
                ColorPresetItem(preset, list, onColorPresetClick)
            }
        }
    }
}

@Composable fun ColorPickerContent(list: List<ColorDialogItem>, colorTabList: List<ColorTab>, onColorPresetClick: (List<String>) -> Unit, onCustomColorClick: (Int, ColorDialogItem) -> Unit) {
    // The pager is the single source of the selected tab. Tab clicks only scroll it, and the tab
    // row reads currentPage back, so swiping and tapping stay in step.
    val pagerState = rememberPagerState { colorTabList.size }
    val selectedColorTab = pagerState.currentPage
    val coroutineScope = rememberCoroutineScope()
    TabRow(
        selectedTabIndex = selectedColorTab,
        modifier = Modifier.fillMaxWidth(),
        containerColor = MaterialTheme.colorScheme.secondary
    ) {
        colorTabList.forEachIndexed { index, tab ->
            Tab(
                selected = index == selectedColorTab,
                onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                text = { Text(text = tab.title) }
            )
        }
    }
    // Keeping as many pages composed beyond the viewport as there are tabs keeps every tab page
    // alive, so a grid's remembered scroll position is not lost when its tab goes off-screen.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
        beyondViewportPageCount = colorTabList.size
    ) { page ->
        val tab = colorTabList[page]
        // A custom tab lists the current colors one by one for editing; any other tab shows its
        // own presets as a grid.
        if (tab.isCustom) {
            ColorPresetList(list, onCustomColorClick)
        } else {
            ColorPresetGrid(list, tab.presets, onColorPresetClick)
        }
    }
}

@Composable fun ColorStyleScreen(s: String, colorTabList: List<ColorTab>, list: List<ColorDialogItem>, state: ColorDialogState, onColorPresetClick: (List<String>) -> Unit, onCustomColorClick: (Int, ColorDialogItem) -> Unit, onDismissColorPickerDialog: () -> Unit, onSubmitColorPickerDialog: (Int, String) -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        // With values #FF0000 and #00FF00 this yields ['#FF0000', '#00FF00'], a JavaScript array
        // literal passed to changeColorsSwift. The values are inserted exactly as written.
        val joinToString = list.joinToString(separator = "', '", prefix = "['", postfix = "']") { it.value }
        // The initial script loads the document given by s and then applies the colors. The update
        // script holds no loadSvgDoc call, only the color change.
        SvgPreviewWebView(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 20.dp)
                .clip(RoundedCornerShape(8.dp))
                .aspectRatio(1.7777778f),
            initialScript = "javascript:loadSvgDoc('" + s + "'); javascript:changeColorsSwift(" + joinToString + ")",
            updateScript = "javascript:changeColorsSwift(" + joinToString + ")"
        )
        ColorPickerContent(list, colorTabList, onColorPresetClick, onCustomColorClick)
        // Composed on every pass with no condition here, so any show or hide behavior rests on the
        // state passed to it.
        ColorPickerDialog(state, onDismissColorPickerDialog, onSubmitColorPickerDialog)
    }
}

@Composable private fun ColorPresetList(list: List<ColorDialogItem>, onCustomColorClick: (Int, ColorDialogItem) -> Unit) {
    val contentPadding = PaddingValues(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 20.dp)
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The position is passed along with the item so the caller can tell which current color to
        // replace, even when two items hold equal values.
        itemsIndexed(list) { index, item ->
            CustomColorItem(item = item, onClick = { onCustomColorClick(index, item) })
        }
    }
}

@Composable private fun FontRoleList(data: FontsGeneralData?, data2: FontsGeneralData?, fontDialogState: FontDialogState, list: List<FontRole>, onFontRoleClick: (FontRole) -> Unit, onDismissDialog: () -> Unit, onFontItemClick: (FontRole, FontsGeneralData) -> Unit) {
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        Text(
            text = stringResource(id = R.string.editor_style_font_preferred),
            modifier = Modifier.fillMaxWidth().padding(top = 60.dp),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineLarge
        )
        // One expandable row is made per entry of list, in list order, so the order of roles on
        // screen follows state.roles.
        for (fontRole2 in list) {
            val stringResource = stringResource(id = fontRole2.label)
            // The when has no else branch yet compiles as an expression, so HEADING and BODY are
            // every FontRole value. A null data or data2 gives a null preview URL for that row.
            val role = when (fontRole2) {
                FontRole.HEADING -> data?.previewUrl
                FontRole.BODY -> data2?.previewUrl
            }
            ExpandableFontItem(modifier = Modifier.padding(top = 24.dp), title = stringResource, subtitle = role, onClick = { onFontRoleClick(fontRole2) })
        }
        FontPickerDialog(fontDialogState, onDismissDialog, onFontItemClick)
    }
}

@Composable fun FontPickerContent(data: FontsGeneralData?, data2: FontsGeneralData?, state: FontPickerState, fontDialogState: FontDialogState, onFontRoleClick: (FontRole) -> Unit, onDismissDialog: () -> Unit, onFontItemClick: (FontRole, FontsGeneralData) -> Unit, onUpgradeClick: () -> Unit) {
    // Only the unlocked flag chooses between the role list and the upgrade card. The font data,
    // the dialog state and the font callbacks go unused when it is false.
    if (state.isUnlocked) {
        FontRoleList(data, data2, fontDialogState, state.roles, onFontRoleClick, onDismissDialog, onFontItemClick)
    } else {
        FontsAlertCard(onUpgradeClick)
    }
}

@Composable private fun ExpandableFontItem(modifier: Modifier, title: String, subtitle: String?, onClick: () -> Unit) {
    // Starts true, so no placeholder shows before the image request begins. It turns false only
    // while the painter is in the Loading state, and back to true on any other state, including an
    // error.
    var isImageReady by remember { mutableStateOf(true) }
    Column(modifier = modifier) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.surfaceVariant,
            style = MaterialTheme.typography.titleLarge
        )
        // The placeholder comes after the top padding but before the click area and the inner 16dp
        // padding, so it covers the whole tappable row, not just the image.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .placeholder(
                    visible = !isImageReady,
                    color = MaterialTheme.colorScheme.secondary,
                    shape = RoundedCornerShape(8.dp)
                )
                .clickable(onClick = onClick)
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = subtitle,
                contentDescription = subtitle,
                modifier = Modifier.height(16.dp),
                onState = { isImageReady = it !is AsyncImagePainter.State.Loading },
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurface, BlendMode.SrcIn)
            )
            Icon(
                imageVector = Icons.Filled.ExpandMore,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}

@Composable private fun ThemePreviewItem(index: Int, model: ThemeTransTextModel, state: PagerState, player: ExoPlayerPool) {
    val url = model.url
    // Only the extension decides the branch, compared case-insensitively under Locale.ROOT, so a
    // URL ending in .GIF is also shown as an image. The check is recomputed only when url changes.
    val isGif = remember(url) { url.lowercase(Locale.ROOT).endsWith(".gif") }
    // GIF items never ask the pool for a player; video items take the one the pool returns for
    // this page index.
    val exo: ExoPlayer? = if (isGif) null else player.getPlayer(index)
    // Keyed on url only, so the media item is set and prepared once per URL rather than on every
    // recomposition.
    LaunchedEffect(url) {
        if (!isGif && exo != null) {
            exo.setMediaItem(MediaItem.fromUri(model.url))
            exo.prepare()
        }
    }
    val border = if (state.currentPage == index) {
        BorderStroke(2.dp, MaterialTheme.colorScheme.primary)
    } else {
        null
    }
    Card(
        modifier = Modifier
            .graphicsLayer {
                // Pages further from the current one are drawn slightly smaller.
                val pageOffset = ((state.currentPage - index) + state.currentPageOffsetFraction).absoluteValue
                // With currentPage 2, index 3 and an offset fraction of 0.25, pageOffset is |−1 +
                // 0.25| = 0.75, and scale is 1 − 0.075 = 0.925. Pages one or more pages away stop
                // at 0.9.
                val scale = 1f - 0.1f * pageOffset.coerceIn(0f, 1f)
                scaleX = scale
                scaleY = scale
            }
            .aspectRatio(0.67873305f),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        border = border
    ) {
        if (isGif) {
            AsyncImage(
                model = model.url,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            // The PlayerView is created once with its controls hidden. update runs again on
            // recomposition and reattaches exo, so the view follows the player held for this
            // index.
            AndroidView(
                factory = { context -> PlayerView(context).apply { useController = false } },
                modifier = Modifier.fillMaxSize(),
                update = { it.player = exo }
            )
        }
    }
}

@Composable fun PageSelector(titleRes: Int, list: List<ThemeTransTextModel>, selected: Int, onPageSelect: (ThemeTransTextModel) -> Unit) {
    // Starts on the selected page; the page count comes from list.size.
    val pagerState = rememberPagerState(initialPage = selected) { list.size }
    // One pool is remembered for the whole selector and passed to every page, and each page looks
    // up its player by page index.
    val playerPool = rememberPlayerPool(5)
    // Holding the callback in updated state lets the long-running collector below call the newest
    // onPageSelect without restarting when the caller passes a new lambda.
    val currentOnPageSelect by rememberUpdatedState(onPageSelect)
    LaunchedEffect(pagerState, list) {
        // snapshotFlow emits the current page when collection starts and then on each change, so
        // onPageSelect also runs once for the initial page. getOrNull skips pages outside list,
        // such as when list is empty. The effect restarts when list changes.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            list.getOrNull(page)?.let(currentOnPageSelect)
        }
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = titleRes),
            modifier = Modifier.padding(top = 60.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            style = MaterialTheme.typography.headlineLarge
        )
        // The 60dp side padding leaves room for the neighboring pages to show at the edges, where
        // ThemePreviewItem shrinks them.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.padding(top = 32.dp),
            contentPadding = PaddingValues(horizontal = 60.dp),
            pageSpacing = 12.dp
        ) { page ->
            ThemePreviewItem(page, list[page], pagerState, playerPool)
        }
    }
}

@Composable private fun FontsAlertCard(onUpgradeClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.background(
                Brush.linearGradient(listOf(MaterialTheme.colorScheme.onTertiary, MaterialTheme.colorScheme.tertiary)),
                CircleShape
            ),
            contentAlignment = Alignment.Center
        ) {
            // The 6dp padding sets how far the gradient circle extends past the icon.
            Icon(
                imageVector = FontsLockedIcon,
                contentDescription = FontsLockedIcon.name,
                modifier = Modifier.padding(6.dp),
                tint = MaterialTheme.colorScheme.onPrimary
            )
        }
        Text(
            text = stringResource(id = R.string.editor_alert_fonts),
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 8.dp, bottom = 20.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineLarge
        )
        // onUpgradeClick is the only action this card offers.
        SettingRowButton(
            onClick = onUpgradeClick,
            padding = PaddingValues(start = 24.dp, end = 24.dp, top = 18.dp, bottom = 18.dp),
            content = { Text(text = stringResource(id = R.string.upgrade)) }
        )
    }
}
