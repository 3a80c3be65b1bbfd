package com.lanrovo.videoeditor.ui.style

import app.ui.dialog.StyleType
import com.lanrovo.videoeditor.data.models.font.FontsData
import com.lanrovo.videoeditor.data.models.font.FontsUploadedData
import com.lanrovo.videoeditor.data.models.projectdatamodel.FontInfo

/** A tab of the Style tab: its title, and the styles it lists (null: the fonts). */
data class StyleTabItem(val title: Int, val styleType: StyleType?)

/** The fonts' page: the template's fonts, the user's uploaded fonts, and the project's primary and secondary font. */
data class FontsViewState(
    val fonts: List<FontsData>,
    val uploadedFonts: List<FontsUploadedData>,
    val primary: FontInfo?,
    val secondary: FontInfo?,
)
