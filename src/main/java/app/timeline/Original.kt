/*
 * Size preset built only from caller values; count returns the height, priority the width, and
 * parent an equal copy.
 */
package app.timeline

data class Original(val ratio: String, val width: Int, val height: Int, val name: String) : ItemInfo() {
    override val count: Int get() = height

    override val parent: ItemInfo get() = Original(ratio, width, height, name)
    override val priority: Int get() = width

    override val subtitle: String get() = ratio

    override val title: String get() = name
}
