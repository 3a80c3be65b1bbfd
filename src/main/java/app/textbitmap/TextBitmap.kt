/*
 * Pairs a bitmap with an int hash and compares and hashes by both values. The companion holds one
 * shared Matrix scaled by -1 on the y axis, which flips drawing vertically.
 */
package app.textbitmap

import android.graphics.Bitmap
import android.graphics.Matrix

class TextBitmap(val hash: Int, val bitmap: Bitmap) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextBitmap) return false
        if (bitmap != other.bitmap) return false
        return hash == other.hash
    }

    override fun hashCode(): Int = bitmap.hashCode() * 31 + hash.hashCode()

    override fun toString(): String = "TextBitmap(bitmap=$bitmap, hash=$hash)"

    companion object {
        @JvmField
        val flipMatrix = Matrix().apply {
            postScale(1f, -1f)
        }
    }
}
