/*
 * Holds a chosen entry's index, its trending flag and its name.
 */
package app.emoji

data class SelectedItem(val index: Int, val isTrending: Boolean, val name: String)
