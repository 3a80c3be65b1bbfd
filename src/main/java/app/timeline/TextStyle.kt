/*
 * Look of a text layer; the font name and path may be null.
 */
package app.timeline

data class TextStyle(
    val color: String,
    val fontName: String?,
    val fontPath: String?,
    val textAlignment: TextAlignment,
    val size: Int,
)
