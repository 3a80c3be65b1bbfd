/*
 * Uses the same ItemInfo mapping as the other size preset, with defaults of 1920 by 1080 at
 * "16:9", so a no-argument instance describes that size.
 */
package app.timeline

public data class YoutubePreset(
    private val width: Int = 1920,
    private val height: Int = 1080,
    private val ratio: String = "16:9",
    private val name: String = "Youtube",
) : ItemInfo() {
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

  /**
   * Combines the same four fields that the generated equals compares, so equal presets hash alike.
   */
  override fun hashCode(): Int {
    var result = ratio.hashCode()
    result = 31 * result + width
    result = 31 * result + height
    return 31 * result + name.hashCode()
  }

  override fun toString(): String {
    return "Youtube(ratio=$ratio, width=$width, height=$height, name=$name)"
  }
}
