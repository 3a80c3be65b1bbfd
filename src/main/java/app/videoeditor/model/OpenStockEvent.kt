/*
 * Editor event carrying a StockType and two optional listeners; hashCode and toString add a fixed
 * maxSelectedCount of 1 that is not a property.
 */
package app.videoeditor.model

import app.editor.EditorCallbacks
import app.player.TaggedHolder
import app.project.sync2.StockType

public data class OpenStockEvent(
    val `stockType`: StockType,
    val `stockVideoListener`: EditorCallbacks?,
    val `stockImageListener`: TaggedHolder?,
) : EditorEvent() {
    /**
     * Still agrees with the generated equals, since the extra term is constant.
     */
    override fun hashCode(): Int {
        var result = stockType.hashCode()
        // maxSelectedCount is always 1
        result = result * 31 + 1
        // A null listener contributes 0.
        result = result * 31 + (stockVideoListener?.hashCode() ?: 0)
        result = result * 31 + (stockImageListener?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "OpenStock(stockType=$stockType, maxSelectedCount=${1}, stockVideoListener=$stockVideoListener, stockImageListener=$stockImageListener)"
}
