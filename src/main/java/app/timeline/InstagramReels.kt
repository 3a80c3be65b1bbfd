/*
 * Canvas size preset whose count is its height and priority its width; with no arguments it is
 * 9:16 at 1080 by 1920.
 */
package app.timeline

data class InstagramReels(val ratio: String, val width: Int, val height: Int, val name: String) : ItemInfo() {

    constructor() : this("9:16", 1080, 1920, "Instagram Reels")

    override val count: Int get() = height
    override val parent: ItemInfo get() = InstagramReels(ratio, width, height, name)
    override val priority: Int get() = width

    override val subtitle: String get() = ratio

    override val title: String get() = name
}
