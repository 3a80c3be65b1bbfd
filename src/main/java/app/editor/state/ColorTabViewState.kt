/*
 * Immutable tab state whose tab name is a string resource id; withSelectedColors returns a copy
 * that replaces only the selected list.
 */
package app.editor.state

import com.lanrovo.jalvomex.R

data class ColorTabViewState(
  override val tabName: Int = R.string.editor_cropper_colors,
  val pageTitle: Int = 0,
  val colorTabList: List<Any?>,
  val url: String,
  val selectedColors: List<Any?>,
  val myColors: List<Any?>
): ResourceSource(){
  fun withSelectedColors(selectedColors: ArrayList<Any?>): ColorTabViewState {
    return copy(selectedColors = selectedColors)
  }
}
