package com.lanrovo.videoeditor.ui.colors

import colorui.ColorPanel

/**
 * The Color tab as its pages show it: the presets, the one the project's colours match, and the custom
 * colours' panels (all three shown in full screen, the one open).
 */
data class ColorViewState(
    val presets: List<ColorPresetItem>,
    val selectedColor: ColorPresetItem?,
    val isFullscreen: Boolean,
    val selectedPanel: ColorPanel,
)

/** A preset: its colours; the list marks the selected one. Presets are equal by their colours. */
class ColorPresetItem(val colors: List<String>) {
    var isSelected = false

    override fun equals(other: Any?) = other is ColorPresetItem && other.colors == colors

    override fun hashCode() = colors.hashCode()

    override fun toString() = "ColorPresetItem(colors=$colors, isSelected=$isSelected)"
}
