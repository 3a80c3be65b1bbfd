package app.ui9

import androidx.compose.ui.layout.IntrinsicMeasurable

/**
 * Function object forwarding to minIntrinsicHeight at the given width.
 */
object MinIntrinsicHeightRef: (IntrinsicMeasurable, Int) -> Int {
    override fun invoke(measurable: IntrinsicMeasurable, width: Int): Int {
        return measurable.minIntrinsicHeight(width)
    }
}
