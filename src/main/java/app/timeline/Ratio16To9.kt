/*
 * Exposes a caller-given width, height, ratio label and name through ItemInfo, mapping title to
 * name, subtitle to ratio, count to height and priority to width.
 */
package app.timeline

data class Ratio16To9(val width: Int, val height: Int, val ratio: String, val name: String) : ItemInfo() {
    /**
     * Builds a new instance from the same four fields, so the result equals this one.
     */
    override fun getParent(): ItemInfo {
        return Ratio16To9(width, height, ratio, name)
    }

    override fun getCount(): Int {
        return height
    }

    override fun getTitle(): String {
        return name
    }

    override fun getSubtitle(): String {
        return ratio
    }

    override fun getPriority(): Int {
        return width
    }

    override fun hashCode(): Int {
        var result = ratio.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "Ratio16To9(ratio=$ratio, width=$width, height=$height, name=$name)"
    }
}
