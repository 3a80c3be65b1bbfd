/*
 * Compares list items of one class picked by the constructor's type code, with separate identity
 * and content checks. Codes 0 to 5 pick ToolItem, AdjustItem, ColorValue, ColorGroup, FilterItem
 * and FontResponse, any other code picks ToolGroup, and INSTANCE uses code 0.
 */
package app.billing.diff

import app.delegate.ListItemCallback
import com.lanrovo.redwood.toolbox.model.FontResponse
import toolbox.AdjustItem
import toolbox.ColorGroup
import toolbox.ColorValue
import toolbox.FilterItem
import toolbox.ToolGroup
import toolbox.ToolItem

class BillingDiffCallback(private val type: Int) : ListItemCallback() {

    companion object {
        val INSTANCE = BillingDiffCallback(0)
    }


    /**
     * The identity check uses equals on the whole object for every code, and the as casts throw
     * ClassCastException if an item belongs to another class.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any) =
        when (type) {
            0 -> oldItem as ToolItem == newItem as ToolItem
            1 -> oldItem as AdjustItem == newItem as AdjustItem
            2 -> oldItem as ColorValue == newItem as ColorValue
            3 -> oldItem as ColorGroup == newItem as ColorGroup
            4 -> oldItem as FilterItem == newItem as FilterItem
            5 -> oldItem as FontResponse == newItem as FontResponse
            else -> oldItem as ToolGroup == newItem as ToolGroup
        }

    /**
     * Code 0 repeats full equality here, while the other codes compare one field each, so two
     * AdjustItem values with equal type count as the same content.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any) =
        when (type) {
            0 -> oldItem as ToolItem == newItem as ToolItem
            1 -> (oldItem as AdjustItem).type == (newItem as AdjustItem).type
            2 -> (oldItem as ColorValue).color == (newItem as ColorValue).color
            3 -> (oldItem as ColorGroup).colors == (newItem as ColorGroup).colors
            4 -> (oldItem as FilterItem).thumbnail == (newItem as FilterItem).thumbnail
            5 -> (oldItem as FontResponse).id == (newItem as FontResponse).id
            else -> (oldItem as ToolGroup).id() == (newItem as ToolGroup).id()
        }
}
