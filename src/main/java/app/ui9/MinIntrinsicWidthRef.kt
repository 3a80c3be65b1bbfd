package app.ui9

import androidx.compose.ui.layout.IntrinsicMeasurable

/**
 * Function object forwarding to minIntrinsicWidth at the given height.
 */
object MinIntrinsicWidthRef: (IntrinsicMeasurable, Int) -> Int {
    override fun invoke(measurable: IntrinsicMeasurable, height: Int): Int {
        return measurable.minIntrinsicWidth(height)
    }
}
