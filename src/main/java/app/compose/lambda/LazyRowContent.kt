/*
 * Serves as LazyRow content by building one row item per list element, with the item composable
 * chosen by type. SPEED items have no keys. Tone items are keyed by hashCode, so their item state
 * follows the element when the list changes.
 */
package app.compose.lambda

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

class LazyRowContent(
    private val type: Type,
    private val items: List<Any>,
    private val selectedKey: Float,
    private val onItemClick: (Any) -> Unit
): (LazyListScope) -> Unit {

    override fun invoke(builder: LazyListScope) {
        when (type) {
            Type.SPEED -> {
                builder.items(items) { item ->
                    SpeedItem(item, selectedKey, onItemClick)
                }
            }

            Type.Tone -> {
                builder.items(items, key = { it.hashCode() }) { item ->
                    OptionItem(item, selectedKey, onItemClick)
                }
            }
        }
    }


    enum class Type {
        SPEED,
        Tone,
    }
}
