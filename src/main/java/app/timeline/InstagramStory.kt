/*
 * Canvas size preset with no default form; count returns the height, priority the width, and
 * parent a new equal instance.
 */
package app.timeline

data class InstagramStory(val ratio: String, val width: Int, val height: Int, val name: String) : ItemInfo() {

    override val count: Int get() = height
    override val parent: ItemInfo get() = InstagramStory(ratio, width, height, name)
    override val priority: Int get() = width

    override val subtitle: String get() = ratio

    override val title: String get() = name
}
