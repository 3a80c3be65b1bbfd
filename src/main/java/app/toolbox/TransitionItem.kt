package app.toolbox

import androidx.annotation.DrawableRes

/**
 * A transition of the transitions page (TransitionFragment's list): its kind (none for a line
 * between the groups), icon and title, whether it is the line, and whether it is the one set.
 */
data class TransitionItem(
    val type: app.transition.TransitionType?,
    @DrawableRes val iconRes: Int,
    val title: Int,
    val isSeparator: Boolean = false,
    val isSelected: Boolean = false,
)
