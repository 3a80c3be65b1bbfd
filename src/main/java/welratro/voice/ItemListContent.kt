/*
 * Fills a lazy list with one clickable row per quality item. Rows are keyed by id so they keep
 * their identity when the list changes. Each row's selection is decided by ItemMatchPredicate
 * using this instance's mode, and a click hands the item to onItemClick.
 */
package welratro.voice

import ai.generation.QuaveRioQuality
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier

class ItemListContent(
    private val items: List<QuaveRioQuality>,
    private val selectedItem: QuaveRioQuality?,
    private val onItemClick: (QuaveRioQuality) -> Unit,
    private val mode: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Mode 0 marks only the row whose id equals the selected item's id. Any other mode marks
        // every row whose calculated quality matches, so several rows can appear selected at once.
        when (mode) {
            // Ids must be unique within the list, as lazy list keys must be.
            0 -> scope.items(items, key = { it.id }) { item ->
                SelectAIModelItemContent(
                    item = item,
                    isSelected = ItemMatchPredicate(selectedItem, 0)(item),
                    modifier = Modifier.clickable { onItemClick(item) }
                )
            }

            else -> scope.items(items, key = { it.id }) { item ->
                SelectAIModelItemContent(
                    item = item,
                    isSelected = ItemMatchPredicate(selectedItem, 1)(item),
                    modifier = Modifier.clickable { onItemClick(item) }
                )
            }
        }
    }
}
