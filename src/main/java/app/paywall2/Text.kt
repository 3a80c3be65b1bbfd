/*
 * Comparison cell shown as plain text, whose infoText is fixed at null.
 */
package app.paywall2

import app.imaging.ImageUtils

data class Text(
    val text: String
): ImageUtils() {
    override val infoText: String?
        get() {
            return null
        }

    override fun toString(): String {
        return "Text(infoText=null, text=$text)"
    }
}
