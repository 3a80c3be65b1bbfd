package app.layout

import androidx.recyclerview.widget.GridLayoutManager

/**
 * The base of the app's grid span lookups: [kind] tells which lookup it is, and [cacheSpanIndices]
 * whether the grid may cache the span indices it computes.
 */
abstract class GridSpanLookup(
    @JvmField val kind: Int,
    cacheSpanIndices: Boolean,
) : GridLayoutManager.SpanSizeLookup() {
    init {
        isSpanIndexCacheEnabled = cacheSpanIndices
    }
}
