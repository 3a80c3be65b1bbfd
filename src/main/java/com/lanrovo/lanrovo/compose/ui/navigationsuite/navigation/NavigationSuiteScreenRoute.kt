/*
 * Serializable route data naming the top-level destination to start on, plus the
 * openMyVideosCloudTab flag, which is false unless given.
 */
package com.lanrovo.lanrovo.compose.ui.navigationsuite.navigation

import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination

import kotlinx.serialization.Serializable

@Serializable
data class NavigationSuiteScreenRoute(
    val startDestination: TopLevelDestination,
    val openMyVideosCloudTab: Boolean = false,
)
