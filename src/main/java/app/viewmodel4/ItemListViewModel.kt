/*
 * Turns each source into a list row from its label and detail; every source must be an ItemData,
 * else reading items throws ClassCastException.
 */
package app.viewmodel4

import app.item.ItemData
import app.list.ListItem
import app.viewmodel2.ScopedViewModel

class ItemListViewModel(
    private val values: List<ItemSource>
) : ScopedViewModel() {

    // Built anew on every read
    override val items: List<ListItem>
        get() = values.map { item ->
            ListItem(
                source = item,
                title = (item as ItemData).label,
                subtitle = item.detail
            )
        }
}
