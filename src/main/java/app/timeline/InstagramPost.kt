/*
 * Canvas size preset whose count is its height and priority its width; with no arguments it is a
 * 1:1 square of 1080 pixels.
 */
package app.timeline

data class InstagramPost(val ratio: String, val width: Int, val height: Int, val name: String) : ItemInfo() {

    constructor() : this("1:1", 1080, 1080, "Instagram Post")

    override val count: Int get() = height
    override val parent: ItemInfo get() = InstagramPost(ratio, width, height, name)
    override val priority: Int get() = width

    override val subtitle: String get() = ratio

    override val title: String get() = name
}
