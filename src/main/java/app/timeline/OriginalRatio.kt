/*
 * Describes a canvas size by a fixed width, height, ratio label and name, and treats it as a
 * value. Copy builds a new instance from the same four fields, and equality and hashing both use
 * all four.
 */
package app.timeline

class OriginalRatio(
    private val width: Int,
    private val height: Int,
    private val ratio: String,
    private val name: String
) : CanvasSize() {

    override fun copy(): CanvasSize {
        return OriginalRatio(width, height, ratio, name)
    }

    override fun getHeight(): Int {
        return height
    }

    override fun getName(): String {
        return name
    }

    override fun getRatio(): String {
        return ratio
    }

    override fun getWidth(): Int {
        return width
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // If the other object is not an OriginalRatio, consider them not equal immediately
        if (other !is OriginalRatio) return false

        // Compare the relevant fields to determine equality
        return ratio == other.ratio &&
                width == other.width &&
                height == other.height &&
                name == other.name
    }

    /**
     * All four fields equals checks are folded in with the 31 multiplier, so any two instances
     * that equals accepts get the same hash.
     */
    override fun hashCode(): Int {
        var result = ratio.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "Original(ratio=$ratio, width=$width, height=$height, name=$name)"
    }
}
