package com.lanrovo.lanrovo.compose.ui.navigationsuite

import androidx.annotation.DrawableRes
import com.lanrovo.jalvomex.R
import kotlinx.serialization.Serializable

/**
 * The tabs of the main screen, in the order of its pager: the pager page of a tab is its ordinal.
 * Each has the icon its navigation item shows and the analytics action logged when its page opens.
 */
@Serializable
enum class TopLevelDestination(
    @DrawableRes val iconRes: Int,
    val analyticAction: String,
) {
    HOME(R.drawable.ic_nav_home, "home_tab_open"),
    TEMPLATES(R.drawable.ic_nav_templates, "templates_tab_open"),
    MY_VIDEOS(R.drawable.ic_nav_my_videos, "my_videos_tab_open"),
    FAVORITES(R.drawable.ic_nav_favorites, "favorites_tab_open"),
    MORE(R.drawable.ic_nav_more, "more_tab_open"),
}
