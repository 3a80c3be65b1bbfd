/*
 * Fills a list receiver for one of two lists, chosen by index. Index 0 adds one
 * LanguageItemContent entry per language, plus emptyLanguageRowContent when the list is empty. Any
 * other index adds ColumnItemContentLambda entries typed by ColumnContentTypeLambda. LanguageRow
 * creates it with index 0.
 */
package app.editor.panels

import columnitems.ColumnItemContentLambda
import lazycolumns.ColumnContentTypeLambda
import lazyitems.ItemContentTypeLambda
import tts.models.TtsLanguageModel

class LazyListContentLambda(
    val items: List<TtsLanguageModel>,
    val metadata: TtsLanguageModel?,
    val onClickItem: (TtsLanguageModel) -> Unit,
    val index: Int,
) : (Any?) -> Any {
    /**
     * The cast below throws for any receiver that is not a k0.h_2, including null. The local index
     * shadows the field but holds the same value.
     */
    override fun invoke(receiver: Any?): Any {
        val index = this.index
        val scope = receiver as k0.h_2
        when (index) {
            0 -> {
                val items = this.items
                val size = items.size
                val contentType = ItemContentTypeLambda(items, 3)
                val itemContent = LanguageItemContent(items, metadata, onClickItem, 0)
                scope.r(size, null, contentType, c2.f_2(802480018, itemContent, true))
                // For an empty list the r call above was given size 0, so the placeholder is the
                // only content handed to the scope.
                if (items.isEmpty()) {
                    k0.h_2.s(scope, 4, emptyLanguageRowContent)
                }
                return Unit
            }
            else -> {
                val items = this.items
                val size = items.size
                val contentType = ColumnContentTypeLambda(items, 8)
                val itemContent = ColumnItemContentLambda(items, metadata, items, onClickItem, 3)
                // No empty-list fallback exists in this branch, so an empty items list adds
                // nothing.
                scope.r(size, null, contentType, c2.f_2(2039820996, itemContent, true))
                return Unit
            }
        }
    }
}
