/*
 * Reports a square size whose two sides both equal the display's larger pixel dimension, so a
 * 1080×2400 display gives 2400×2400. Equality and hashing depend only on the context.
 */
package app.view.size

import android.content.Context
import kotlin.math.max

class ScreenSizeFetcher(val context: Context) : SizeProvider {

    override suspend fun getSize(): DimensionSize {
        @Suppress("DEPRECATION")
        val displayMetrics = context.resources.displayMetrics

        val maxDimension = max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val size = FixedSize(maxDimension)

        return DimensionSize(width = size, height = size)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is ScreenSizeFetcher && context == other.context
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
