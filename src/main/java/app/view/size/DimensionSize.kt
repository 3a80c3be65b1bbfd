/*
 * Pairs a width and a height of type n1_2, with a preset where both sides are OriginalSize.
 */
package app.view.size

import com.google.android.gms.internal.play_billing.n1_2

data class DimensionSize(val width: n1_2, val height: n1_2) {

    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        val ORIGINAL_SIZE = DimensionSize(OriginalSize, OriginalSize)
    }
}
