/*
 * Immutable tab state with string resource ids for name and title, an availability flag, font
 * roles and three font lists; copies share the mutable ArrayList instances.
 */
package app.editor.state

import app.collections.MutableItemList
import com.lanrovo.jalvomex.R

data class FontTabViewState(
  override val tabName: Int = R.string.editor_style_font,
  val pageTitle: Int = R.string.editor_style_font_preferred,
  val isAvailableForUser: Boolean,
  val fontRoles: MutableItemList,
  val uploadedFontList: ArrayList<Any?>,
  val primaryFontLibraryList: ArrayList<Any?>,
  val secondaryFontLibraryList: ArrayList<Any?>
): ResourceSource()
