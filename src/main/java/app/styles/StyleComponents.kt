/*
 * Builds the style pickers: a captioned, border-highlighted chip, a horizontal row with a header
 * and a "See All" link, and an adaptive grid, both listing AIStyleModel entries after an optional
 * leading "none" chip. Every chip routes taps to onStyleSelected, passing the style or null for
 * "none", and marks selection by comparing each style id with selectedStyleId. The row and the
 * grid scroll to the selected style themselves, so callers only supply the list, the selected id
 * and the callback. The row also keeps a saved loading flag that hides its content behind
 * LoadingContainer until items exist.
 */
package app.styles

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ai.AIStyleModel
import app.model.AspectRatio
import com.lanrovo.jalvomex.R

/**
 * Card with an optional caption below it; a border marks the selected state
 */
@Composable
fun StyleChip(
    modifier: Modifier,
    text: String?,
    selected: Boolean,
    onClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The card supplies the click target and the selection border; an unselected chip has no
        // border and a transparent container.
        Card(
            onClick = onClick,
            shape = RoundedCornerShape(11.dp),
            colors = CardDefaults.cardColors(containerColor = Color.Transparent),
            border = if (selected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null,
            content = content
        )
        // Only a null text drops the caption; an empty string still composes a Text with one line
        // of height.
        if (text != null) {
            Text(
                text = text,
                color = if (selected) {
                    // The caption color also follows selection, so both the border and the text
                    // change when a chip is picked.
                    MaterialTheme.colorScheme.onPrimary
                } else {
                    MaterialTheme.colorScheme.surfaceVariant
                },
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}

/**
 * Individual style item
 */
@Composable
fun StyleItem(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    style: AIStyleModel,
    onClick: () -> Unit
) {
    // A null name becomes an empty string, so every style chip keeps a caption slot and chips in a
    // row stay aligned.
    StyleChip(
        modifier = modifier.wrapContentSize(),
        text = style.name ?: "",
        selected = isSelected,
        onClick = onClick
    ) {
        StylePreview(style = style)
    }
}

/**
 * Style selection section with a header and a horizontal scrollable row
 *
 * @param modifier Modifier of the section
 * @param styles List of available styles
 * @param selectedStyleId Currently selected style ID
 * @param seeAllStylesClick Callback for the "See All" button
 * @param onStyleSelected Callback when a style is selected
 */
@Composable
fun StyleSection(
    modifier: Modifier,
    styles: List<AIStyleModel>,
    selectedStyleId: Long?,
    seeAllStylesClick: () -> Unit,
    onStyleSelected: (AIStyleModel?) -> Unit
) {
    val aspectRatio = remember { AspectRatio.SQUARE }

    // The leading "none" item shifts every style by one position
    val initialIndex = remember(selectedStyleId, styles) {
        // indexOfFirst gives -1 when nothing matches, so +1 maps "no match" and a null id to 0,
        // the "none" item. If the match is the style at index 2, the result is 3.
        styles.indexOfFirst { selectedStyleId != null && it.id == selectedStyleId } + 1
    }
    // The initial index is read only when the state is first created, so later changes to the
    // selection rely on the effect below.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = initialIndex)
    // rememberSaveable keeps the flag across configuration changes, so a section that has already
    // loaded does not show the loading state again.
    val isLoading = rememberSaveable { mutableStateOf(true) }
    // derivedStateOf reads layoutInfo, so the value becomes true only after the LazyRow has laid
    // out at least one item.
    val isListReady = remember { derivedStateOf { listState.layoutInfo.totalItemsCount > 0 } }

    LaunchedEffect(initialIndex) {
        // Runs again whenever the selection or the list changes initialIndex, which keeps the
        // selected chip scrolled into view.
        listState.scrollToItem(initialIndex)
    }

    LaunchedEffect(isListReady.value, styles) {
        // With an empty styles list the flag stays true even though the "none" item is laid out.
        // Nothing in this code sets it back to true.
        if (isListReady.value && styles.isNotEmpty()) {
            isLoading.value = false
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Section header
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.editor_style),
                color = MaterialTheme.colorScheme.surfaceVariant,
                style = MaterialTheme.typography.titleLarge
            )
            // The link is disabled while styles is empty, so seeAllStylesClick cannot fire before
            // any style exists.
            Text(
                text = stringResource(R.string.templates_seeAll),
                modifier = Modifier.clickable(
                    enabled = styles.isNotEmpty(),
                    onClick = seeAllStylesClick
                ),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleLarge
            )
        }

        // Horizontal scrollable row of styles
        LoadingContainer(
            modifier = Modifier
                .heightIn(min = 80.dp)
                .fillMaxWidth(),
            isLoading = isLoading.value
        ) {
            LazyRow(
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Always first, so each style's list position is its index in styles plus one, the
                // offset that initialIndex uses.
                item(content = noneStyleListItem(selectedStyleId, onStyleSelected))
                // Style ids serve as lazy-list keys, so they must be unique within styles.
                items(
                    items = styles,
                    key = { it.id }
                ) { style ->
                    StyleItem(
                        isSelected = style.id == selectedStyleId,
                        style = style,
                        onClick = { onStyleSelected(style) }
                    )
                }
            }
        }
    }
}

/**
 * Grid of style items
 *
 * @param modifier Optional modifier
 * @param styles List of styles to display
 * @param selectedStyleId Currently selected style ID
 * @param contentPadding Padding around the grid content
 * @param showNoneStyle Whether a leading "none" item is shown
 * @param onStyleSelected Callback when a style is selected
 */
@Composable
fun StyleGrid(
    modifier: Modifier = Modifier,
    styles: List<AIStyleModel>,
    selectedStyleId: Long?,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp),
    showNoneStyle: Boolean = false,
    onStyleSelected: (AIStyleModel?) -> Unit
) {
    val gridState = rememberLazyGridState()

    // Keyed only on selectedStyleId, so a new styles list with the same selection does not scroll
    // again.
    LaunchedEffect(selectedStyleId) {
        val index = styles.indexOfFirst { selectedStyleId != null && it.id == selectedStyleId }
        // When nothing matches, which includes a null id, the grid keeps its current position
        // instead of jumping to the top.
        if (index >= 0) {
            // The "none" cell shifts each style by one. With showNoneStyle true, the style at
            // index 4 is grid item 5.
            gridState.scrollToItem(if (showNoneStyle) index + 1 else index)
        }
    }

    // Adaptive(80.dp) fits as many columns at least 80dp wide as the width allows, matching the
    // 80dp placeholder and "none" cell.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(80.dp),
        modifier = modifier,
        state = gridState,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        userScrollEnabled = styles.isNotEmpty()
    ) {
        if (showNoneStyle) {
            // The "none" cell reports selection for a null id and also for 0L, so either value
            // clears the picked style visually.
            item(content = noneStyleGridItem(selectedStyleId, onStyleSelected))
        }
        items(
            items = styles,
            key = { it.id }
        ) { style ->
            StyleItem(
                isSelected = style.id == selectedStyleId,
                style = style,
                onClick = { onStyleSelected(style) }
            )
        }
    }
}

/**
 * Placeholder shown in place of a style item while loading
 */
@Composable
fun StyleItemPlaceholder() {
    // Sized at 80dp to match the cell width the grid adapts to, so swapping placeholders for items
    // does not shift the layout.
    ShimmerBox(
        modifier = Modifier.size(80.dp),
        shape = MaterialTheme.shapes.medium
    )
}

/**
 * Item that clears the style selection
 */
@Composable
fun NoneStyleItem(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    StyleChip(
        modifier = modifier,
        text = stringResource(R.string.ai_components_none_style),
        selected = isSelected,
        onClick = onClick
    ) {
        // An empty 80dp box stands in for a preview, so the "none" chip lines up with style chips,
        // and only the caption and border tell it apart.
        Spacer(modifier = Modifier.size(80.dp))
    }
}
