package app.toolbox

import androidx.annotation.DrawableRes

/**
 * A swatch of the colours page (ColorsFragment): its colour (ARGB), whether it is the item's,
 * whether it is the line between the picker and the colours, the picture it shows instead of its
 * colour, and whether it opens the colour picker.
 */
data class ColorRawItem(
    val color: Int,
    val isSelected: Boolean = false,
    val isSeparator: Boolean = false,
    @DrawableRes val drawableRes: Int? = null,
    val isCustom: Boolean = false,
) {
    val hasDrawable: Boolean get() = drawableRes != null
}
