/*
 * One preset: its hex color strings and whether it is selected.
 */
package app.colorpicker

data class ColorPresetItem(val value: List<String>, val isSelected: Boolean)
