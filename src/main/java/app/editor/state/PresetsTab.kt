/*
 * Tab state holding preset ColorItems under a string resource id.
 */
package app.editor.state

import com.lanrovo.jalvomex.R

data class PresetsTab(
  override val tabName: Int = R.string.editor_colors_presets,
  val colorPresetItemList: List<ColorItem>
): StringSource()
