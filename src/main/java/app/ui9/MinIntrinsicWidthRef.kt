package app.ui9

import androidx.compose.ui.layout.IntrinsicMeasurable

/**
 * Function object forwarding to minIntrinsicWidth; p2 is the height.
 */
object MinIntrinsicWidthRef: (IntrinsicMeasurable, Int) -> Int {
    override fun invoke(p1: IntrinsicMeasurable, p2: Int): Int {
        val intrinsic = p1.minIntrinsicWidth(p2)
        return intrinsic
    }
}
