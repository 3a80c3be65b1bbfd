/*
 * Fills a selectable lazy list: invoke receives the list builder and adds one interval covering
 * every item, each drawn by SelectableItemLambda with the selected index and click callback. Kind
 * 0 keys items through an IndexProbe and adds one placeholder item when the list is empty; other
 * kinds use an ItemProbe and add nothing.
 */
package app.editor.panels

import app.adapters.IndexProbe
import base.UnitValue
import composable.ComposableContent
import functions.ValueCallback
import app.dispatch3.LazyListBuilder
import styles.ItemProbe

// Fills a lazy row (kind 0) or lazy column (other kinds) with selectable items.
class LazyListContent(items: List<*>, selectedIndex: Int?, onItemClick: ValueCallback, kind: Int) : ValueCallback {

    @JvmField
    val kind: Int = kind

    @JvmField
    val items: List<*> = items

    @JvmField
    val selectedIndex: Int? = selectedIndex

    @JvmField
    val onItemClick: ValueCallback = onItemClick

    override fun invoke(p0: Any?): Any? {
        val lazyListBuilder = p0 as LazyListBuilder
        when (kind) {
            0 -> {
                val items = this.items
                val size = items.size
                val keyProbe = IndexProbe(items, 4)
                val itemContent = SelectableItemLambda(items, selectedIndex, onItemClick, 0)
                lazyListBuilder.addInterval(size, null, keyProbe, ComposableContent(2039820996, itemContent, true))
                // Runs after the interval, so the placeholder is the only entry when items is
                // empty.
                if (items.isEmpty()) {
                    LazyListBuilder.addItem(lazyListBuilder, 4, PanelComposables.emptyItemContent)
                }
            }
            else -> {
                val items = this.items
                val size = items.size
                val keyProbe = ItemProbe(items, 11)
                val itemContent = SelectableItemLambda(items, selectedIndex, onItemClick, 1)
                lazyListBuilder.addInterval(size, null, keyProbe, ComposableContent(802480018, itemContent, true))
            }
        }

        return UnitValue.instance
    }
}
