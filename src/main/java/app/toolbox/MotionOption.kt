package app.toolbox

import androidx.annotation.DrawableRes
import app.animation.MotionType

/**
 * A motion of the motion page's list (MotionFragment): its kind (none for a line between groups),
 * icon and title, whether it is the line, and whether it is the one the layer has.
 */
data class MotionOption(
    val type: MotionType?,
    @DrawableRes val iconRes: Int,
    val title: Int,
    val isSeparator: Boolean = false,
    val isSelected: Boolean = false,
)
