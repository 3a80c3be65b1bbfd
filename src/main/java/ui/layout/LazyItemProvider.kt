/*
 * Adapts a LazyItemsSource and a MediaStateHolder to LazyItemsProvider. Keys and key lookups go to
 * the holder, which falls back to the source's default key, while counts and content types come
 * from the source. Each item is wrapped as pinnable with the owner's s.
 */
package ui.layout

import androidx.compose.runtime.Composable
import app.mivovia.ui2.ExportLambda
import app.lazylist.anim.LazyItemsProvider
import app.lazylist.anim.LazyLayoutHelper
import app.media.MediaStateHolder
import ui.layout.v_2

class LazyItemProvider(val owner: v_2, val items: LazyItemsSource, val slotTable: MediaStateHolder) : LazyItemsProvider {
 override fun getContentType(index: Int) = this.items.contentTypeAt(index)
 override fun getIndex(key: Any?) = this.slotTable.indexOfValue(key)

 @Composable
 override fun Item(index: Int, key: Any?) {
  LazyLayoutHelper.PinnableItem(key, index, this.owner.s, ExportLambda(this, index, 3))
 }

 override fun getItemCount() = this.items.intervals().size
 override fun getKey(index: Int) = this.slotTable.getObjectAt(index) ?: this.items.defaultKeyAt(index)

 override fun equals(other: Any?): Boolean {
  if (this === other) return true
  // Equality and hashCode depend only on items, so two providers over equal sources are
  // interchangeable.
  return other is LazyItemProvider && this.items == other.items
 }

 override fun hashCode() = this.items.hashCode()
}
