/*
 * Picks the ColumnLayoutInfo for an arrangement and alignment pair, returning the shared
 * defaultStyle for the default pair and otherwise an instance remembered across recompositions.
 */
package app.compose5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.modifier.HorizontalMeasure
import app.ui.modifier.Alignment

object StyleHolder {
    val defaultStyle = ColumnLayoutInfo(LayoutDefaults2.top, Alignment.start)

    @Composable
    fun rememberStyle(
        verticalArrangement: VerticalArrangement,
        horizontalAlignment: HorizontalMeasure
    ): ColumnLayoutInfo {
        // The default arrangement and alignment share one cached instance
        return if (verticalArrangement == LayoutDefaults2.top && horizontalAlignment == Alignment.start) {
            defaultStyle
        } else {
            // Keyed on both inputs, so a new ColumnLayoutInfo is built only when either of them
            // changes.
            remember(verticalArrangement, horizontalAlignment) {
                ColumnLayoutInfo(verticalArrangement, horizontalAlignment)
            }
        }
    }
}
