/*
 * Builds the history screen pieces. historyContent passes the history state's items into a paged
 * staggered grid and renders each cell with historyItem. It forwards clicks and previews with the
 * tapped item. tabRow draws labelled tabs whose selection is owned by the caller, and
 * addToProjectButton places a primary button inside a padded footer box.
 */
package jalvomex.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.lanrovo.jalvomex.R

import app.model.AspectRatio
import app.ai.AIHistoryState
import app.ai.HistoryItem
import app.ui.components.PrimaryButton
import app.ui.grid.HistoryGridColumns
import app.ui.grid.PagedStaggeredGrid

@Composable
fun historyContent(
    modifier: Modifier = Modifier,
    historyState: AIHistoryState,
    selectedItems: List<HistoryItem>,
    onItemClick: (HistoryItem) -> Unit,
    onPreviewClick: (HistoryItem) -> Unit,
    onLoadMore: (Int) -> Unit,
) {
    // The grid state is remembered so that the scroll position survives recomposition.
    val gridState = rememberLazyStaggeredGridState()
    // Random aspect ratios for the loading placeholders, picked once
    val placeholderRatios = remember {
        // Each of the four entries shuffles all AspectRatio entries and takes the first, giving an
        // independent random pick. The list is computed once per composition lifetime, and it
        // needs at least one entry for first() to succeed.
        List(4) { AspectRatio.entries.toList().shuffled().first().ratio }
    }
    // The arguments are positional, so their order matters. The third argument is true while
    // either loading flag is set. Placeholders cycle through the four ratios by modulo, so index 5
    // uses placeholderRatios[1].
    PagedStaggeredGrid(
        modifier.fillMaxSize(),
        HistoryGridColumns(),
        historyState.isLoading || historyState.isLoadingMore,
        16.dp,
        Arrangement.spacedBy(8.dp),
        PaddingValues(horizontal = 8.dp, vertical = 24.dp),
        gridState,
        historyState.historyItems,
        key = { item -> item.id },
        itemContent = { item ->
            historyItem(
                item = item,
                selectedItems = selectedItems,
                onPreviewClick = { onPreviewClick(item) },
                onClick = { onItemClick(item) },
            )
        },
        placeholderRatio = { index -> placeholderRatios[index % placeholderRatios.size] },
        onLoadMore = onLoadMore,
    )
}

@Composable
fun tabRow(
    modifier: Modifier = Modifier,
    tabs: List<String>,
    onTabSelected: (Int) -> Unit,
    selectedIndex: Int,
) {
    // The empty indicator removes the default underline, leaving selection shown only by each
    // Tab's selected state.
    TabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier.height(45.dp),
        containerColor = colorResource(R.color.n700_old),
        indicator = {},
    ) {
        // Each tab reports its own index. The caller must update selectedIndex for the highlight
        // to move.
        tabs.forEachIndexed { index, title ->
            Tab(
                selected = index == selectedIndex,
                onClick = { onTabSelected(index) },
                text = { Text(text = title) },
            )
        }
    }
}

@Composable
fun addToProjectButton(
    modifier: Modifier,
    onAddToProject: () -> Unit,
) {
    // The footer is at least 104dp tall. The button is inset 87dp on each side and 25dp from the
    // top.
    Box(
        modifier = modifier
            .heightIn(min = 104.dp)
            .background(colorResource(R.color.n800_old))
    ) {
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 87.dp)
                .padding(top = 25.dp),
            onClick = onAddToProject,
        ) {
        }
    }
}
