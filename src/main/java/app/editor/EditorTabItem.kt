/*
 * Data class describing one editor tab: its tool, flags and event controller.
 */
package app.editor

import com.bumptech.glide.EditorTabEvent

data class EditorTabItem(val editorTab: ToolType, val isMainTab: Boolean = false, val isEnabled: Boolean, val isSelected: Boolean = false, val controller: EditorTabEvent)
