/*
 * Holds a snapshot of the color screen: preset and custom lists, the SVG url, the selected colors
 * and a myColors list, compared and hashed field by field. ColorFragmentCallback loads url once,
 * sends the hex values in selectedColors on every state, and checks presets to decide whether a
 * presets tab appears.
 */
package app.colors

internal class ColorViewState(
    val presets: List<*>,
    val custom: List<*>,
    val url: String,
    val selectedColors: ArrayList<ColorItem>,
    val myColors: List<*>
) {
    @Override
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ColorViewState) {
            return false
        }
        return presets == other.presets &&
               custom == other.custom &&
               url == other.url &&
               selectedColors == other.selectedColors &&
               myColors == other.myColors
    }

    @Override
    override fun hashCode(): Int =
        (((presets.hashCode() * 31 + custom.hashCode()) * 31 + url.hashCode()) * 31 +
            selectedColors.hashCode()) * 31 + myColors.hashCode()

    @Override
    override fun toString(): String {
        return "ColorViewState(presets=$presets, custom=$custom, url=$url, selectedColors=$selectedColors, myColors=$myColors)"
    }
}
