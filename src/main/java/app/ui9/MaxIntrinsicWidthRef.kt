package app.ui9

import androidx.compose.ui.layout.IntrinsicMeasurable

/**
 * Function object forwarding to maxIntrinsicWidth; p2 is the height.
 */
object MaxIntrinsicWidthRef: (IntrinsicMeasurable, Int) -> Int {
    override fun invoke(p1: IntrinsicMeasurable, p2: Int): Int {
        val intrinsic = p1.maxIntrinsicWidth(p2)
        return intrinsic
    }
}
