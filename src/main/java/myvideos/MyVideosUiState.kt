package myvideos

import com.lanrovo.feature.myvideos.model.MyVideosTab

/**
 * What the My videos screen shows (app/analytics/CommonUtils.kt MyVideosRoute/MyVideosScreen): its
 * tabs, the loading indicator and a message, shown while messageRes is set.
 */
data class MyVideosUiState(
    val tabs: List<MyVideosTab>,
    val isLoading: Boolean,
    val messageRes: Int?,
)
