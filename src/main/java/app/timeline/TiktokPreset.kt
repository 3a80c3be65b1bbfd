/*
 * Presents a size preset as an ItemInfo, mapping height to count, width to priority, name to title
 * and ratio to subtitle.
 */
package app.timeline

public data class TiktokPreset(
    private val width: Int,
    private val height: Int,
    private val ratio: String,
    private val name: String,
) : ItemInfo() {
  /**
   * Returns a fresh copy on each access, equal to this preset but not the same object.
   */
  override val parent: ItemInfo
    get() = copy()
  override val count: Int
    get() = height
  override val title: String
    get() = name
  override val subtitle: String
    get() = ratio
  override val priority: Int
    get() = width

  override fun hashCode(): Int {
    var result = ratio.hashCode()
    result = 31 * result + width
    result = 31 * result + height
    return 31 * result + name.hashCode()
  }

  override fun toString(): String {
    return "Tiktok(ratio=$ratio, width=$width, height=$height, name=$name)"
  }
}
