/*
 * Holds a color's hex string, name and suggested colors, with equality, hashing and text built
 * from all three fields. ColorViewState keeps these in selectedColors, and their hex values feed
 * the WebView color script.
 */
package app.colors

internal class ColorItem(
    val hex: String,
    val name: String,
    val suggestedColors: List<*>
) {
    @Override
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ColorItem) {
            return false
        }
        return hex == other.hex &&
               name == other.name &&
               suggestedColors == other.suggestedColors
    }

    @Override
    override fun hashCode(): Int =
        (hex.hashCode() * 31 + name.hashCode()) * 31 + suggestedColors.hashCode()

    @Override
    override fun toString(): String {
        return "ColorItem(hex=$hex, name=$name, suggColors=$suggestedColors)"
    }
}
