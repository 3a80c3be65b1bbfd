/*
 * Editor option event that carries the chosen theme value as a string.
 */
package app.editor3

data class OnThemeSelect(
    val themeValue: String
) : EditorOption()
