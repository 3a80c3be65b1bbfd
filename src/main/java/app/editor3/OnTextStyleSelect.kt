/*
 * Editor option event that carries the chosen text style value as a string.
 */
package app.editor3

data class OnTextStyleSelect(
    val textStyleValue: String
) : EditorOption()
