/*
 * Draws a region of a bitmap, scaled to the draw scope's size rounded to whole pixels. The alpha
 * and color filter that `Painter.draw` pushes in are stored and passed straight to `drawImage`.
 * Equality and hashing cover the image, the source size and the filter quality, but not alpha or
 * color filter.
 */
package app.painter

import app.color.ColorFilter
import app.color.ImageBitmap
import app.draw.DrawScope
import app.geometry.SizeConversions
import app.ui.density.IntOffset
import app.ui.density.IntSize
import app.util.HashUtils

/**
 * `srcSize` packs the width in the high 32 bits and the height in the low 32 bits. For example,
 * `(100 shl 32) or 50` means 100×50.
 */
class BitmapPainter(
    @JvmField val image: ImageBitmap,
    @JvmField val srcSize: Long
) : Painter() {

    @JvmField
    var colorFilter: ColorFilter? = null

    /** Filter quality used when drawing: 0 none, 1 low, 2 medium, 3 high. */
    @JvmField
    var filterQuality: Int = 1

    @JvmField
    val intrinsicSize: Long

    @JvmField
    var alpha: Float

    init {
        val width = (srcSize shr 32).toInt()
        val height = (srcSize and 0xFFFFFFFFL).toInt()
        // Fails with `IllegalArgumentException` if either dimension is negative or larger than the
        // bitmap. A 100×50 source needs a bitmap at least 100 wide and 50 high.
        require(width >= 0 && height >= 0 && width <= image.bitmap.width && height <= image.bitmap.height)
        intrinsicSize = srcSize
        alpha = 1.0f
    }

    override fun setAlpha(alpha: Float) {
        this.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        this.colorFilter = colorFilter
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (!IntOffset.equalsPacked(0L, 0L)) return false
        if (!IntSize.equalsPacked(srcSize, other.srcSize)) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash combines the same fields that `equals` compares (image, source size, filter
        // quality), so equal painters hash alike.
        val result = HashUtils.combine(HashUtils.combine(image.hashCode() * 31, 0L, 31), srcSize, 31)
        return filterQuality.hashCode() + result
    }

    override fun getIntrinsicSize(): Long = SizeConversions.toSize(intrinsicSize)

    override fun onDraw(drawScope: DrawScope) {
        // Destination size: the scope's size rounded to whole pixels, width in the high 32 bits
        val dstSize = (Math.round(Float.fromBits((drawScope.sizePacked shr 32).toInt())).toLong() shl 32) or
                (Math.round(Float.fromBits((drawScope.sizePacked and 0xFFFFFFFFL).toInt())).toLong() and 0xFFFFFFFFL)
        // The source region always starts at the bitmap's origin, and only its size is passed.
        drawScope.drawImage(
            image = image,
            srcSize = srcSize,
            dstSize = dstSize,
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    override fun toString(): String {
        return "BitmapPainter(image=$image, srcOffset=${IntOffset.toStringPacked(0L)}, srcSize=${IntSize.toStringPacked(srcSize)}, " +
                "filterQuality=${
                    when (filterQuality) {
                        0 -> "None"
                        1 -> "Low"
                        2 -> "Medium"
                        3 -> "High"
                        else -> "Unknown"
                    }
                })"
    }
}
