package app.editor

import com.lanrovo.jalvomex.R

/** The template editor's bottom tabs (EditorTabItem), each with its icon and title. */
enum class ToolType(val iconRes: Int, val titleRes: Int) {
    Media(R.drawable.ic_media, R.string.editor_tab_media),
    Title(R.drawable.ic_font, R.string.editor_tab_title),
    Music(R.drawable.ic_play_miss_music, R.string.editor_tab_music),
    Preview(R.drawable.ic_play, R.string.editor_tab_preview),
    Edit(R.drawable.ic_edit, R.string.edit_tool),
    Style(R.drawable.ic_edit_intro, R.string.editor_style),
    Color(R.drawable.ic_colors, R.string.editor_color),
}
