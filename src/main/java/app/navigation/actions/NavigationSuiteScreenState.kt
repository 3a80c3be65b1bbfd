/*
 * Page state that holds the destinations to show, the starting destination and whether to open the
 * my-videos cloud tab.
 */
package app.navigation.actions

import app.invalidation.PageState
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination

data class NavigationSuiteScreenState(
    val topLevelDestinations: List<TopLevelDestination>,
    val initialPage: TopLevelDestination,
    val openMyVideosCloudTab: Boolean,
) : PageState
