/*
 * Bundles the style data, font pair and three color lists loaded for one project.
 */
package app.editor3

import com.lanrovo.videoeditor.data.models.stylemodel.StyleData
import app.fonts.FontList

data class TemplateData(
    val styleData: StyleData?,
    val fontPair: FontList?,
    val colorPreset: List<Any>,
    val customColor: List<Any>,
    val myColor: List<Any>
)
