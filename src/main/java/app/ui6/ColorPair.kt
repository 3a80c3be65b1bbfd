/*
 * Holds two Long colors and a shape as a value object that is compared on all three.
 */
package app.ui6

class ColorPair(
    val startColor: Long,
    val endColor: Long,
    val shape: ContentSpec
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorPair) return false
        if (startColor != other.startColor) return false
        if (endColor != other.endColor) return false
        if (shape != other.shape) return false
        return true
    }

    /**
     * Hashes the same three fields as equals, in the same order, so equal pairs hash alike.
     */
    override fun hashCode(): Int {
        var result = startColor.hashCode()
        result = 31 * result + endColor.hashCode()
        result = 31 * result + shape.hashCode()
        return result
    }
}
