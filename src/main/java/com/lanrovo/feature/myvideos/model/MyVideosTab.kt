package com.lanrovo.feature.myvideos.model

import com.lanrovo.core.network.ixlevel.model.CloudProjectDto

/**
 * A tab of My videos (the screens in app/analytics/CommonUtils.kt and app/util4/AppHelpers.kt page
 * over the tabs and select them). The cloud tab, which the screen opens on when asked to, holds the
 * user's projects on the server.
 */
sealed class MyVideosTab {
    data class Cloud(val projects: List<CloudProjectDto>) : MyVideosTab()
}
