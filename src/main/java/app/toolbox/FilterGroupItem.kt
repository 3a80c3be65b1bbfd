package app.toolbox

import androidx.annotation.StringRes

/** A group tab of the filter panel (FilterFragment): its title, the group's name, whether it is the group shown. */
data class FilterGroupItem(
    @StringRes val title: Int,
    val name: String,
    val isSelected: Boolean,
)
