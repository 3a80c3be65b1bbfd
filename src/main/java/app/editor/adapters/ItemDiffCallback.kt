/*
 * Compares pairs of list items for a diff, with type deciding which item class both sides are cast
 * to: 0 ToolItem, 1 AdjustItem, 2 ColorRawItem, 3 FilterGroupItem, 4 FilterItem, 5 FontResponse,
 * anything else ToolListItem. Method a checks full equality. Method b compares ids, except for
 * type 0, which uses full equality in both.
 */
package app.editor.adapters

import app.toolbox.AdjustItem
import app.toolbox.ColorRawItem
import app.toolbox.FilterGroupItem
import app.toolbox.FilterItem
import app.toolbox.ToolItem
import app.toolbox.ToolListItem
import com.lanrovo.redwood.toolbox.model.FontResponse
import ui.scroll.b_2

class ItemDiffCallback(
    val type: Int
) : b_2() {

    /**
     * This shared instance is fixed to type 0, so it only compares ToolItem pairs.
     */
    companion object {
        @JvmField
        val INSTANCE = ItemDiffCallback(0)
    }

    override fun a(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            0 -> oldItem as ToolItem == newItem as ToolItem
            1 -> oldItem as AdjustItem == newItem as AdjustItem
            2 -> oldItem as ColorRawItem == newItem as ColorRawItem
            3 -> oldItem as FilterGroupItem == newItem as FilterGroupItem
            4 -> oldItem as FilterItem == newItem as FilterItem
            5 -> oldItem as FontResponse == newItem as FontResponse
            else -> oldItem as ToolListItem == newItem as ToolListItem
        }
    }

    override fun b(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            0 -> oldItem as ToolItem == newItem as ToolItem
            // Two items with the same id match here even when a reports them as different.
            1 -> (oldItem as AdjustItem).id == (newItem as AdjustItem).id
            2 -> (oldItem as ColorRawItem).id == (newItem as ColorRawItem).id
            3 -> (oldItem as FilterGroupItem).id == (newItem as FilterGroupItem).id
            4 -> (oldItem as FilterItem).id == (newItem as FilterItem).id
            5 -> (oldItem as FontResponse).id == (newItem as FontResponse).id
            else -> (oldItem as ToolListItem).id == (newItem as ToolListItem).id
        }
    }
}
