/*
 * Timeline content that carries a single text string.
 */
package app.timeline

data class Text(
    val text: String
) : Content
