/*
 * Presents a width, height, ratio label and name through ItemInfo; hashCode starts from ratio,
 * then mixes in width, height and name.
 */
package app.timeline

data class Ratio4To5(val width: Int, val height: Int, val ratio: String, val name: String) : ItemInfo() {
    /**
     * Without arguments it is 1080 by 1350 and named "4:5", so getCount gives 1350 and getPriority
     * gives 1080.
     */
    constructor() : this(1080, 1350, "4:5", "4:5")

    override fun getParent(): ItemInfo {
        return Ratio4To5(width, height, ratio, name)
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
        return "Ratio4To5(ratio=$ratio, width=$width, height=$height, name=$name)"
    }
}
