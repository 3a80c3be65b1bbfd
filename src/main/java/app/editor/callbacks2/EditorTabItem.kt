/*
 * Describes one editor tab with its flags and controller; it is non-main and unselected by
 * default.
 */
package app.editor.callbacks2

import com.bumptech.glide.e_2

data class EditorTabItem(
   val editorTab: EditorTab,
   val isMainTab: Boolean = false,
   val isEnabled: Boolean,
   val isSelected: Boolean = false,
   val controller: e_2,
)
