package app.ui9

import androidx.compose.ui.layout.IntrinsicMeasurable

/**
 * Function object forwarding to maxIntrinsicHeight; p2 is the width.
 */
object MaxIntrinsicHeightRef: (IntrinsicMeasurable, Int) -> Int {
    override fun invoke(p1: IntrinsicMeasurable, p2: Int): Int {
        val intrinsic = p1.maxIntrinsicHeight(p2)
        return intrinsic
    }
}
