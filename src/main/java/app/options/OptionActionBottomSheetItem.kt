/*
 * Adapts an EditorClick to a BottomSheetItem. The label comes from the click's title resource, the
 * enabled flag is read when the item is built, and equality and hashing delegate to the wrapped
 * click.
 */
package app.options

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.bottomsheet.BottomSheetItem

class OptionActionBottomSheetItem(
    private val item: EditorClick
) : BottomSheetItem() {
    /**
     * Read once at construction, and isEnabled returns this stored value.
     */
    private val enabled = item.enabled

    override fun getItem(): Any = item
    @Composable
    override fun getLabel(): String = stringResource(item.title).let { text ->
        when (item) {
            is CopyVideoIdItem ->
                StringBuilder(text).appendLine().append(item.id).toString()
            else ->
                text
        }
    }

    override fun isEnabled(): Boolean = enabled

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptionActionBottomSheetItem) return false
        return item == other.item
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }

    override fun toString(): String {
        return "OptionActionBottomSheetItem(item=$item)"
    }
}
