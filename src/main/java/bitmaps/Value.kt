/*
 * Pairs a bitmap with a map of string extras.
 */
package bitmaps

import android.graphics.Bitmap

data class Value(
    val bitmap: Bitmap,
    val extras: Map<String, String>,
)
