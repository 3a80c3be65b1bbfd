/*
 * Uses the same ItemInfo mapping as the other ratio classes: name is the title, ratio the
 * subtitle, height the count and width the priority.
 */
package app.timeline

data class Ratio3To4(val width: Int, val height: Int, val ratio: String, val name: String) : ItemInfo() {
    /**
     * Defaults to 1080 wide and 1440 high, labelled "3:4", so getCount yields 1440 and getPriority
     * yields 1080.
     */
    constructor() : this(1080, 1440, "3:4", "3:4")

    override fun getParent(): ItemInfo {
        return Ratio3To4(width, height, ratio, name)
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
        return "Ratio3To4(ratio=$ratio, width=$width, height=$height, name=$name)"
    }
}
