package app.ui9

import androidx.compose.ui.layout.IntrinsicMeasurable

/**
 * Function object forwarding to minIntrinsicHeight; p2 is the width.
 */
object MinIntrinsicHeightRef: (IntrinsicMeasurable, Int) -> Int {
    override fun invoke(p1: IntrinsicMeasurable, p2: Int): Int {
        return p1.minIntrinsicHeight(p2)
    }
}
