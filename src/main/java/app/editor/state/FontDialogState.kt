/*
 * Immutable font state; withSelectedFontId returns a copy with a new, possibly null, id.
 */
package app.editor.state

data class FontDialogState(
  val fontRole: FontRole,
  val uploadedFontList: List<Any?>,
  val fontLibraryList: List<Any?>,
  val selectedFontId: Int?,
  val parallelSelectedFontThumb: String?
){
  fun withSelectedFontId(selectedFontId: Int?): FontDialogState {
    return copy(selectedFontId = selectedFontId)
  }
}
