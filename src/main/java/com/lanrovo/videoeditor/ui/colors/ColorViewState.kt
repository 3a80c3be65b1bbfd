package com.lanrovo.videoeditor.ui.colors

import app.colorpicker.ColorItem

/**
 * The Color tab as its pages show it: the presets, the one the project's colours match, the project's
 * colours (each with its name and suggested colours, for the custom colours) and the user's colours.
 */
data class ColorViewState(
    val presets: List<ColorPresetItem>,
    val selectedColor: ColorPresetItem?,
    val selectedColors: List<ColorItem>,
    val myColors: List<String>,
)

/** A preset: its colours; the list marks the selected one. Presets are equal by their colours. */
class ColorPresetItem(val colors: List<String>) {
    var isSelected = false

    override fun equals(other: Any?) = other is ColorPresetItem && other.colors == colors

    override fun hashCode() = colors.hashCode()

    override fun toString() = "ColorPresetItem(colors=$colors, isSelected=$isSelected)"
}
