/*
 * Renders a picker for generative-AI styles in three forms: a horizontal slider with a header
 * link, a modal bottom sheet holding a grid, and a full screen holding the same grid.
 * StyleSelector reads the style list from the view model and sends taps to the view model's
 * onStyleSelected. The caller hears about a selection only through the view model's events, which
 * StyleSelector forwards. StyleSelector also owns the sheet's visibility flag: the slider's "see
 * all" link sets it and dismissing the sheet clears it. The slider and the grid each create one
 * preview player, share it among their cards, play the selected style on it and scroll to that
 * style. Styles are matched by idOf, not by object equality.
 */
package app.mivovia.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanrovo.core.model.genai.GenAIStyleItem
import com.lanrovo.core.model.genai.idOf
import com.lanrovo.jalvomex.R
import components.ShimmerContainer
import components.ShimmerPlaceholder
import components.StyleThumbnail
import components.StylesTopBar
import events.ObserveAsEvents
import genai.viewmodel.GenAiStylesViewModel
import kotlinx.coroutines.launch
import modifiers.noRippleClickable
import org.koin.compose.viewmodel.koinViewModel
import player.StylePreviewPlayer
import player.StylePreviewVideo
import player.createPreviewPlayer
import player.rememberStylePreviewPlayer
import scrolling.scrollingState

// ── Style card ────────────────────────────────────────────────────────────────

@Composable
fun StyleCard(
    modifier: Modifier = Modifier,
    item: GenAIStyleItem,
    isSelected: Boolean,
    player: StylePreviewPlayer,
    onClick: () -> Unit,
) {
    // Thumbnail is movable content so its state survives moving between layout slots.
    val thumbnail = remember(item) {
        // Keyed on item, so the same item keeps its movable content across recompositions, while a
        // different item builds fresh content.
        movableContentOf {
            StyleThumbnail(item = item)
        }
    }
    // The whole card is the tap target and gives no ripple feedback.
    ConstraintLayout(modifier = modifier.noRippleClickable(onClick = onClick)) {
        val preview = createRef()
        Box(modifier = Modifier.constrainAs(preview) { centerTo(parent) }) {
            thumbnail()
            // Only cards whose id matches the selection overlay the shared player's video on their
            // thumbnail; all other cards show just the thumbnail.
            if (isSelected) {
                StylePreviewVideo(player = player)
            }
        }
    }
}

// ── Style section (horizontal slider) ─────────────────────────────────────────

@Composable
fun StyleSection(
    modifier: Modifier,
    styles: List<GenAIStyleItem>,
    selectedStyle: GenAIStyleItem?,
    onStyleSelected: (GenAIStyleItem) -> Unit,
    onSeeAllClick: () -> Unit,
) {
    val context = LocalContext.current
    val player = rememberStylePreviewPlayer { createPreviewPlayer(context) }
    // Keyed on both inputs, so the index is recomputed when the list arrives after the selection.
    // It is -1 when no style matches, and the scroll effect below skips that case.
    val selectedIndex = remember(selectedStyle, styles) {
        styles.indexOfFirst { idOf(it) == selectedStyle?.let { style -> idOf(style) } }
    }
    val listState = rememberLazyListState()
    // Starts true so the shimmer shows from the first frame, and is saved across configuration
    // changes.
    var showPlaceholder by rememberSaveable { mutableStateOf(true) }
    val isScrolling = remember { scrollingState(listState) }

    LaunchedEffect(selectedIndex) {
        if (selectedIndex >= 0) listState.animateScrollToItem(selectedIndex)
    }
    // The placeholder is only updated while the row is idle, and it then stays on exactly when the
    // list is empty. For example, an empty list keeps the shimmer on, and three loaded styles turn
    // it off once scrolling stops.
    LaunchedEffect(isScrolling.value, styles) {
        if (!isScrolling.value) showPlaceholder = styles.isEmpty()
    }
    // Restarts on every change of selectedStyle and hands the new value, including null, to the
    // shared player.
    LaunchedEffect(selectedStyle) {
        player.playPreview(selectedStyle)
    }

    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.editor_style),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium,
            )
            // The link is disabled while the list is empty, so the sheet cannot be opened with
            // nothing in it.
            Text(
                text = stringResource(R.string.templates_seeAll),
                modifier = Modifier.clickable(enabled = styles.isNotEmpty(), onClick = onSeeAllClick),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        ShimmerContainer(
            modifier = Modifier
                .heightIn(min = 80.dp)
                .fillMaxWidth(),
            backgroundColor = Color.Transparent,
            isLoading = showPlaceholder,
        ) {
            LazyRow(
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Every card receives the same player instance; the isSelected check decides which
                // card actually shows it.
                items(styles) { style ->
                    StyleCard(
                        item = style,
                        isSelected = selectedStyle != null && idOf(style) == idOf(selectedStyle),
                        player = player,
                        onClick = { onStyleSelected(style) },
                    )
                }
            }
        }
    }
}

// ── Style grid ────────────────────────────────────────────────────────────────

@Composable
fun StyleGrid(
    modifier: Modifier,
    aiStyles: List<GenAIStyleItem>,
    selectedStyle: GenAIStyleItem?,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp),
    onStyleSelected: (GenAIStyleItem) -> Unit,
) {
    val context = LocalContext.current
    val gridState = rememberLazyGridState()
    val player = rememberStylePreviewPlayer { createPreviewPlayer(context) }

    // A single effect keyed only on selectedStyle both plays and scrolls. A list that loads after
    // the selection is therefore not scrolled to until the selection changes again.
    LaunchedEffect(selectedStyle) {
        player.playPreview(selectedStyle)
        val index = aiStyles.indexOfFirst { idOf(it) == selectedStyle?.let { style -> idOf(style) } }
        if (index >= 0) gridState.animateScrollToItem(index)
    }

    // Adaptive fits as many columns of at least 80dp as the width allows, counting the 10dp gaps.
    // For example, 360dp minus 32dp of padding leaves 328dp, and (328 + 10) / (80 + 10) gives 3
    // columns.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(80.dp),
        modifier = modifier,
        state = gridState,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        userScrollEnabled = aiStyles.isNotEmpty(),
    ) {
        items(aiStyles) { style ->
            StyleCard(
                item = style,
                isSelected = selectedStyle != null && idOf(style) == idOf(selectedStyle),
                player = player,
                onClick = { onStyleSelected(style) },
            )
        }
    }
}

/**
 * An 80dp shimmer square, the same size as the grid's minimum cell width.
 */
@Composable
fun StylePlaceholder() {
    ShimmerPlaceholder(
        modifier = Modifier.size(80.dp),
        shape = MaterialTheme.shapes.medium,
    )
}

// ── Main StyleSelector ─────────────────────────────────────────────────────────

@Composable
fun StyleSelector(
    modifier: Modifier = Modifier,
    selectedStyle: GenAIStyleItem?,
    onStyleSelected: (GenAIStyleItem) -> Unit,
    onSheetOpened: () -> Unit,
    viewModel: GenAiStylesViewModel = koinViewModel(),
) {
    val state = viewModel.state.collectAsStateWithLifecycle().value
    // Both the slider and the sheet route taps to the view model, and its events are what finally
    // reach the caller's onStyleSelected.
    ObserveAsEvents(viewModel.events) { style -> onStyleSelected(style) }
    // Saved across configuration changes, so an open sheet reopens after recreation.
    var showSheet by rememberSaveable { mutableStateOf(false) }

    // Fires whenever showSheet becomes true. This includes the first composition after a restore
    // with the flag already true.
    LaunchedEffect(showSheet) {
        if (showSheet) onSheetOpened()
    }

    StyleSection(
        modifier = modifier,
        styles = state.styles,
        selectedStyle = selectedStyle,
        onStyleSelected = viewModel::onStyleSelected,
        onSeeAllClick = { showSheet = true },
    )

    StylePickerSheet(
        styles = state.styles,
        selectedStyle = selectedStyle,
        onStyleSelected = viewModel::onStyleSelected,
        isVisible = showSheet,
        onDismiss = { showSheet = false },
    )
}

// ── Full-height sheet (all styles) ────────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StylePickerSheet(
    modifier: Modifier = Modifier,
    styles: List<GenAIStyleItem>,
    selectedStyle: GenAIStyleItem?,
    onStyleSelected: (GenAIStyleItem) -> Unit,
    isVisible: Boolean,
    onDismiss: () -> Unit,
) {
    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping
    // halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // The sheet exists in composition only while the flag is set; onDismissRequest (a swipe down
    // or a tap outside) clears the flag through onDismiss.
    if (isVisible) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = modifier
                .statusBarsPadding()
                .padding(top = 30.dp),
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.surface,
            dragHandle = {},
            properties = ModalBottomSheetProperties(),
        ) {
            // The caller's callback runs first, and the sheet is hidden afterwards.
            StyleGrid(
                modifier = Modifier,
                aiStyles = styles,
                selectedStyle = selectedStyle,
                onStyleSelected = { style ->
                    onStyleSelected(style)
                    // Dismiss only after the hide animation has finished.
                    scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                },
            )
        }
    }
}

// ── Full screen (all styles) ──────────────────────────────────────────────────

@Composable
fun StylesScreen(
    modifier: Modifier = Modifier,
    styles: List<GenAIStyleItem>,
    selectedStyle: GenAIStyleItem?,
    onStyleSelected: (GenAIStyleItem) -> Unit,
    onBack: () -> Unit,
) {
    // Scaffold's inner padding is applied to the grid so it starts below the top bar; taps go
    // straight to the caller without a view model.
    Scaffold(
        topBar = { StylesTopBar(onBackClick = onBack) },
        containerColor = MaterialTheme.colorScheme.background,
    ) { padding ->
        StyleGrid(
            modifier = Modifier.padding(padding),
            aiStyles = styles,
            selectedStyle = selectedStyle,
            onStyleSelected = onStyleSelected,
        )
    }
}
