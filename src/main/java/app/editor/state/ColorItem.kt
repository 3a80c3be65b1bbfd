/*
 * Immutable color entry; withHex returns a copy that changes only the hex.
 */
package app.editor.state

data class ColorItem(
  val hex: String,
  val name: String,
  val suggestedColors: List<String>
){
  fun withHex(hex: String): ColorItem {
    return copy(hex = hex)
  }
}
