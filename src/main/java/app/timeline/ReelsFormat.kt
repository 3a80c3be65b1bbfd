/*
 * Describes a portrait canvas size with value semantics: equals and hashCode cover all four
 * fields, copy rebuilds an instance from the same values, and toString lists them.
 */
package app.timeline

class ReelsFormat(
    override val width: Int,
    override val height: Int,
    override val ratio: String,
    override val name: String
) : CanvasSize() {

    /**
     * Defaults to 1080 by 1920, whose 9:16 proportion matches the ratio string passed.
     */
    constructor() : this(1080, 1920, "9:16", "Instagram Reels")

    override fun copy(): CanvasSize {
        return ReelsFormat(width, height, ratio, name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the ReelsFormat type, so a StoryFormat with identical fields is unequal.
        if (other !is ReelsFormat) return false
        if (ratio != other.ratio) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (name != other.name) return false
        
        return true
    }

    override fun hashCode(): Int {
        var result = ratio.hashCode()
        // Folds ratio, width, height, then name with multiplier 31, over the same fields equals
        // compares, so equal objects hash alike.
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + name.hashCode()
        
        return result
    }

    override fun toString(): String {
        return buildString {
            append("InstagramReels(")
            append("ratio=")
            append(ratio)
            append(", ")
            append("width=")
            append(width)
            append(", ")
            append("height=")
            append(height)
            append(", ")
            append("name=")
            append(name)
            append(")")
        }
        
    }
}
