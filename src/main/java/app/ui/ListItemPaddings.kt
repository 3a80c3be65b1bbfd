/*
 * Holds the Dp insets a list item reads, with value-based equality so remember(paddings) in
 * ListItemLayout keeps its measure policy when an equal instance replaces the old one.
 */
package app.ui

import androidx.compose.ui.unit.Dp

class ListItemPaddings(
    val startPadding: Dp,
    val topPadding: Dp,
    val endPadding: Dp,
    val bottomPadding: Dp,
    val trailingPadding: Dp,
    val extraPadding: Dp
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListItemPaddings) return false
        return startPadding == other.startPadding &&
            topPadding == other.topPadding &&
            endPadding == other.endPadding &&
            bottomPadding == other.bottomPadding &&
            trailingPadding == other.trailingPadding
    }

    /**
     * Mixes the same fields that equals compares, in the same order, so equal instances hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = startPadding.hashCode()
        result = 31 * result + topPadding.hashCode()
        result = 31 * result + endPadding.hashCode()
        result = 31 * result + bottomPadding.hashCode()
        result = 31 * result + trailingPadding.hashCode()
        return result
    }
}
