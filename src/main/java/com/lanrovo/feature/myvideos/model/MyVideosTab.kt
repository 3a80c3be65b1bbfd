package com.lanrovo.feature.myvideos.model

import androidx.annotation.StringRes
import app.dialog.errors.LocalProjectUiItem
import cloud.CloudProjectItemState
import com.lanrovo.jalvomex.R

/**
 * A tab of My videos (the screens in app/analytics/CommonUtils.kt and app/util4/AppHelpers.kt page
 * over the tabs and select them; the cloud tab is the last, which the screen opens on when asked
 * to): the projects on the device, the user's projects made from templates, and the user's other
 * projects on the server (the video editor's, the AI videos).
 */
sealed class MyVideosTab(@StringRes val title: Int) {
    data class Local(val projects: List<LocalProjectUiItem>) : MyVideosTab(R.string.myVideos_tab_local)

    data class TemplateProjects(val projects: List<CloudProjectItemState>) : MyVideosTab(R.string.myVideos_tab_templates)

    data class Cloud(val projects: List<CloudProjectItemState>) : MyVideosTab(R.string.myVideos_tab_cloud)
}
