/*
 * UI state listing the top-level destinations, plus the one the navigation suite starts on.
 */
package app.screen.action

import app.dispatch2.UiState
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination

data class NavigationSuiteScreenState(
    val topLevelDestinations: List<TopLevelDestination>,
    val initialPage: TopLevelDestination,
) : UiState
