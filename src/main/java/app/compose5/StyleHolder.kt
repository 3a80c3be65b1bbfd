package app.compose5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.modifier.HorizontalMeasure
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement

object StyleHolder {
    /**
     * Built once and reused for the default top arrangement with start alignment.
     */
    val defaultStyle = ColumnLayoutInfo(Arrangement.Top, Alignment.start)

    @Composable
    @JvmStatic fun rememberStyle(
        verticalArrangement: VerticalArrangement,
        horizontalAlignment: HorizontalMeasure
    ): ColumnLayoutInfo {
        // The default arrangement and alignment share one cached instance
        return if (verticalArrangement == Arrangement.Top && horizontalAlignment == Alignment.start) {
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
