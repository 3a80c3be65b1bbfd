/*
 * Immutable pairing of an integer index with a ColorItem.
 */
package app.editor.state

data class ColorPickerDialogState(
  val index: Int,
  val colorItem: ColorItem
)
