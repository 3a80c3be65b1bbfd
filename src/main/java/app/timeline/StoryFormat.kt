/*
 * Works as another CanvasSize subtype with the same all-fields equality, hashing and copying as
 * ReelsFormat, but it has no default constructor, so every caller supplies all four values.
 */
package app.timeline

class StoryFormat(
    override val width: Int,
    override val height: Int,
    override val ratio: String,
    override val name: String
) : CanvasSize() {

    /**
     * Returns a new StoryFormat rather than this, so the copy is a distinct instance that still
     * compares equal.
     */
    override fun copy(): CanvasSize {
        return StoryFormat(width, height, ratio, name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The type check keeps a ReelsFormat with matching values from equalling a StoryFormat.
        if (other !is StoryFormat) return false
        if (ratio != other.ratio) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (name != other.name) return false
        
        return true
    }

    override fun hashCode(): Int {
        var result = ratio.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + name.hashCode()
        
        return result
    }

    override fun toString(): String {
        return buildString {
            append("InstagramStory(")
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
