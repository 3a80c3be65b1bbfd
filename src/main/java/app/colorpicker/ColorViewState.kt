/*
 * Holds the color picker's preset rows, custom color rows, style url, selected colors and saved
 * colors.
 */
package app.colorpicker

import com.lanrovo.videoeditor.data.models.color.CustomColorsData

data class ColorViewState (
    val presets: List<List<String>>,
    val custom: List<List<CustomColorsData>>,
    val url: String,
    val selectedColors: ArrayList<ColorItem>,
    val myColors: List<String>

    )
