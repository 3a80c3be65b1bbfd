package app.ui9

import androidx.compose.ui.layout.IntrinsicMeasurable

/**
 * Function object forwarding to maxIntrinsicWidth at the given height.
 */
object MaxIntrinsicWidthRef: (IntrinsicMeasurable, Int) -> Int {
    override fun invoke(measurable: IntrinsicMeasurable, height: Int): Int {
        return measurable.maxIntrinsicWidth(height)
    }
}
