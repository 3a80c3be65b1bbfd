/*
 * Draws the AI history as a LazyColumn and asks for more pages as the user nears its end. A
 * derived atEnd flag watches the given LazyListState, and a LaunchedEffect calls onLoadMore once
 * the last row shows and a further page can be fetched. Each row finds its selection in
 * selectedItems by id, and every action leaves through a callback, so the list keeps no state
 * beyond the LazyListState it is handed.
 */
package app.historylist

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ai.AIHistoryState
import app.ai.HistoryItem
import app.ai.ItemStatus
import coil.compose.AsyncImage
import com.lanrovo.jalvomex.R

/**
 * The AI history's items (missing from the tree; written from its caller, the history page),
 * newest first: each its picture and prompt; a tap opens it (in selection mode toggles it), a long
 * press selects it, More opens its options, a finished one can be downloaded. Scrolled to its end,
 * the next page is asked for. A signed-in user with no items gets the list's "no history" line.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HistoryList(
    historyListState: LazyListState,
    history: AIHistoryState?,
    isSelectionMode: Boolean,
    selectedItems: List<HistoryItem>,
    onItemClick: (HistoryItem) -> Unit,
    onMoreClick: (HistoryItem) -> Unit,
    onToggleSelection: (HistoryItem) -> Unit,
    onLoadMore: () -> Unit,
    onDownloadClick: (HistoryItem) -> Unit,
    bottomPadding: Dp,
) {
    // A null history reads as no rows, and only HistoryItem entries are kept from historyItems.
    val items = history?.historyItems.orEmpty().filterIsInstance<HistoryItem>()
    // Keyed on the list state, so a new LazyListState gets a fresh flag. derivedStateOf notifies
    // readers only when the Boolean flips, not on every scroll frame.
    val atEnd by remember(historyListState) {
        derivedStateOf {
            val last = historyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            // totalItemsCount includes the trailing loader or message row: with 20 items and a
            // loader the total is 21, so atEnd turns true once index 20 shows. With nothing laid
            // out, -1 >= -1 holds.
            last >= historyListState.layoutInfo.totalItemsCount - 1
        }
    }
    // items.size is a key so that, when a page arrives while the list is still at its end, the
    // effect runs again and asks for the next page.
    LaunchedEffect(atEnd, items.size, history?.hasMore) {
        if (atEnd && history != null && history.hasMore && !history.isLoading) onLoadMore()
    }
    LazyColumn(
        Modifier.fillMaxSize(),
        historyListState,
        PaddingValues(16.dp, 8.dp, 16.dp, bottomPadding + 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Rows are keyed by id, so every id in the list must be unique; LazyColumn rejects
        // duplicate keys.
        items(items, key = { it.id }) { item ->
            val selected = selectedItems.any { it.id == item.id }
            // A tap always goes to onItemClick, since the row itself does not check
            // isSelectionMode; a long press always toggles the item.
            Row(
                Modifier.fillMaxWidth().combinedClickable(onLongClick = { onToggleSelection(item) }) { onItemClick(item) },
                Arrangement.spacedBy(8.dp),
                Alignment.CenterVertically,
            ) {
                // With a null onCheckedChange the checkbox only shows the selection; toggling
                // comes from the row's clicks.
                if (isSelectionMode) Checkbox(selected, null)
                // Uses the thumbnail when there is one, else the item's url.
                AsyncImage(item.thumbnail ?: item.url, item.prompt, Modifier.size(72.dp).aspectRatio(1f), contentScale = ContentScale.Crop)
                Text(item.prompt.orEmpty(), Modifier.weight(1f), maxLines = 2, overflow = TextOverflow.Ellipsis)
                // Downloading is offered only for completed items, and never while selecting.
                if (item.status == ItemStatus.COMPLETED && !isSelectionMode) {
                    TextButton({ onDownloadClick(item) }) { Text(stringResource(R.string.projects_download)) }
                }
                IconButton({ onMoreClick(item) }) { Icon(Icons.Filled.MoreVert, stringResource(R.string.ai_history_more)) }
            }
        }
        // These rows come after the items, so they count in totalItemsCount. The loader shows
        // while history is null or loading, and the empty line only once loading has finished.
        if (history == null || history.isLoading) {
            item { CircularProgressIndicator(Modifier.padding(16.dp)) }
        } else if (items.isEmpty()) {
            item { Text(stringResource(R.string.ai_no_history)) }
        }
    }
}
