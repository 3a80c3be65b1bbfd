/*
 * Data holder pairing a named hex color with suggested colors.
 */
package app.colorpicker

data class ColorItem(val hex: String, val name: String, val suggColors: List<String>)
