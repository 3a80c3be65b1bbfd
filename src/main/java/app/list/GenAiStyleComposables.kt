/*
 * Compose UI for choosing an AI style and a style tab. AiStyleRow lays styles out in an adaptive
 * grid, and StyleSection lays them out in a horizontal row under a header. Both can start with a
 * "none" chip, which reports null to the callback. StyleItem and NoneStyleChip both render through
 * StyleChip. StyleTabRow lists tabs and matches the selected one by tabCode. Selection belongs to
 * the caller: each composable receives selectedId or selectedTab and reports clicks through a
 * callback, without storing the choice itself.
 */
package app.list

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.format.AspectRatio
import app.modifier.safeClickable
import app.placeholder.PlaceholderBox
import app.placeholder.PlaceholderContainer
import app.scroll.lastItemVisibleState
import ai.generation.AIStyleModel
import app.mediautil.CommonUtils
import com.lanrovo.jalvomex.R
import androidx.compose.foundation.lazy.grid.items as gridItems

@Composable
fun AiStyleRow(
    modifier: Modifier = Modifier,
    aiStyles: List<AIStyleModel>,
    selectedId: Long?,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp),
    flag: Boolean = false,
    onStyleSelected: (AIStyleModel?) -> Unit
) {
    val gridState = rememberLazyGridState()

    // Keyed only on selectedId, so a change to aiStyles alone does not scroll again. When
    // selectedId is null or not in the list, indexOfFirst returns -1 and no scroll happens.
    LaunchedEffect(selectedId) {
        val index = aiStyles.indexOfFirst { it.id == selectedId }
        if (index >= 0) {
            // With flag set, the none chip takes grid item 0, so every style shifts by one. For
            // example, a style at list position 2 is scrolled to as grid item 3.
            gridState.scrollToItem(if (flag) index + 1 else index)
        }
    }

    // User scrolling is turned off when aiStyles is empty, even if the none chip is shown.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(80.dp),
        modifier = modifier,
        state = gridState,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        userScrollEnabled = aiStyles.isNotEmpty()
    ) {
        if (flag) {
            item {
                NoneStyleChip(
                    selected = selectedId == null,
                    onClick = { onStyleSelected(null) }
                )
            }
        }
        gridItems(aiStyles) { style ->
            StyleItem(
                selected = style.id == selectedId,
                style = style,
                onClick = { onStyleSelected(style) }
            )
        }
    }
}

/**
 * A card with an 80dp-type content slot and an optional one-line label under it. The
 * primary-colored border and the onPrimary label color appear only when selected. The label Text
 * is skipped entirely when label is null.
 */
@Composable
fun StyleChip(
    modifier: Modifier,
    label: String?,
    selected: Boolean,
    onClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Card(
            onClick = onClick,
            shape = RoundedCornerShape(11.dp),
            colors = CardDefaults.cardColors(containerColor = Color.Unspecified),
            border = if (selected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null,
            content = content
        )
        if (label != null) {
            Text(
                text = label,
                color = if (selected) {
                    // The label color switches with selection along with the card border.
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

@Composable
fun StyleItem(
    modifier: Modifier = Modifier,
    selected: Boolean,
    style: AIStyleModel,
    onClick: () -> Unit
) {
    // A null style name becomes an empty string, so the label Text is still composed for every
    // style item.
    StyleChip(
        modifier = modifier.wrapContentSize(),
        label = style.name ?: "",
        selected = selected,
        onClick = onClick,
        content = {
            Box(modifier = Modifier.size(80.dp))
        }
    )
}

@Composable
fun StyleSection(
    modifier: Modifier,
    styles: List<AIStyleModel>,
    selectedId: Long?,
    seeAllStylesClick: () -> Unit,
    onStyleSelected: (AIStyleModel?) -> Unit
) {
    val aspectRatio = remember { AspectRatio.SQUARE }
    // Index 0 is the "none" chip, so styles start at 1.
    val selectedIndex = remember(selectedId, styles) {
        // indexOfFirst gives -1 when selectedId is null or not found, so the result is 0, the none
        // chip. A style found at position 2 gives index 3.
        1 + styles.indexOfFirst { selectedId != null && it.id == selectedId }
    }

    // The saved first-visible index applies only when the state is created; later selection
    // changes are applied by the effect below.
    val state: LazyListState = rememberLazyListState(
        selectedIndex,
        0
    )

    // Saveable, so it outlives configuration changes. Nothing here ever sets it back to false.
    val stylesVisible = rememberSaveable { mutableStateOf(false) }

    val lastAtEnd = remember { lastItemVisibleState(state) }

    LaunchedEffect(selectedIndex) {
        state.scrollToItem(selectedIndex)
    }

    // The flag flips to true only once styles is non-empty and lastAtEnd reports true. It is then
    // passed as the last argument to PlaceholderContainer.
    LaunchedEffect(lastAtEnd.value, styles) {
        if (styles.isEmpty() || !lastAtEnd.value) return@LaunchedEffect
        stylesVisible.value = true
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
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
            // "See all" ignores clicks while there are no styles.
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

        PlaceholderContainer(
            Modifier
                .heightIn(min = 80.dp)
                .fillMaxWidth(),
            0L,
            stylesVisible.value
        ) {
            LazyRow(
                state = state,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The none chip is always item 0 of this row, which is what the +1 offset in
                // selectedIndex relies on.
                item {
                    NoneStyleChip(
                        selected = selectedId == null,
                        onClick = { onStyleSelected(null) }
                    )
                }
                items(styles) { style ->
                    StyleItem(
                        selected = style.id == selectedId,
                        style = style,
                        onClick = { onStyleSelected(style) }
                    )
                }
            }
        }
    }
}

@Composable
fun LoadingSpacer() {
    // An 80dp placeholder, the same size as the boxes inside the style chips.
    PlaceholderBox(
        modifier = Modifier.size(80.dp),
        shape = MaterialTheme.shapes.medium
    )
}

/**
 * Uses the same 80dp empty box as StyleItem, with a string-resource label. It is selected when the
 * caller's selection is null.
 */
@Composable
fun NoneStyleChip(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: () -> Unit
) {
    StyleChip(
        modifier = modifier,
        label = stringResource(R.string.ai_components_none_style),
        selected = selected,
        onClick = onClick,
        content = {
            Box(modifier = Modifier.size(80.dp))
        }
    )
}

@Composable
fun StyleTabRow(
    modifier: Modifier,
    tabs: List<StyleTab>,
    selectedTab: StyleTab,
    onTabSelected: (StyleTab) -> Unit
) {
    val index = remember(selectedTab, tabs) {
        // Tabs are compared by tabCode rather than by object equality. If no tab matches, the
        // result is -1.
        tabs.indexOfFirst { it.tabCode() == selectedTab.tabCode() }
    }
    // A -1 index falls back to the first item for the initial scroll position.
    val rowState = rememberLazyListState(if (index < 0) 0 else index, 0)
    val firstLaunch = remember { mutableStateOf(true) }
    val ready = remember { mutableStateOf(false) }
    // The first run jumps straight to the tab, and later selection changes animate to it.
    // firstLaunch is plain remember, so after leaving and re-entering composition the first scroll
    // jumps again.
    LaunchedEffect(index) {
        if (index >= 0) {
            if (firstLaunch.value) {
                rowState.scrollToItem(index)
                firstLaunch.value = false
            } else {
                rowState.animateScrollToItem(index)
            }
        }
        // Set even when index is -1, so the row becomes visible whether or not a match was found.
        ready.value = true
    }
    // Hidden until the row has scrolled to the selected tab.
    val alphaModifier = modifier.alpha(if (ready.value) 1f else 0f)
    LazyRow(
        modifier = alphaModifier,
        state = rowState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Selection uses the same tabCode comparison as the index lookup above.
        items(tabs) { tab ->
            CategoryTab(
                tab = tab,
                selected = tab.tabCode() == selectedTab.tabCode(),
                onClick = { onTabSelected(tab) }
            )
        }
    }
}

@Composable
fun CategoryTab(
    tab: StyleTab,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Each click plays a LongPress haptic before the caller's onClick runs.
    val hapticFeedback = LocalHapticFeedback.current
    val borderModifier = if (selected) {
        Modifier.border(
            width = 2.dp,
            color = CommonUtils.getSelectedBorderColor(MaterialTheme.colorScheme),
            shape = RoundedCornerShape(10.dp)
        )
    } else {
        Modifier
    }
    // This when has no else branch, so a new StyleTab subtype needs a branch here and in tabCode.
    val label = when (tab) {
        AllStylesTab -> stringResource(R.string.templates_categories_all)
        is VideoTypeTab -> tab.type.name
    }
    // Modifier order matters. The border is outermost, then 4dp of padding, so the border sits 4dp
    // outside the clipped, rounded background. Clicks are handled inside the clip, and the inner
    // padding spaces the text.
    Text(
        text = label,
        modifier = borderModifier
            .padding(4.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(CommonUtils.getTabBackgroundColor(MaterialTheme.colorScheme))
            .safeClickable(onClick = {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                onClick()
            })
            .padding(horizontal = 12.dp, vertical = 8.dp),
        color = CommonUtils.getOutlineColor(MaterialTheme.colorScheme),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = CommonUtils.getValueStyle(MaterialTheme.typography)
    )
}

/**
 * Gives each tab a string key: "all" for AllStylesTab and the type's code otherwise. StyleTabRow
 * matches tabs with these keys.
 */
fun StyleTab.tabCode(): String {
    return when (this) {
        AllStylesTab -> "all"
        is VideoTypeTab -> type.code
    }
}
