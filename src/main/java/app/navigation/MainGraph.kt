package app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.actions2.LanrovoAppViewModel
import app.navigation3.NavigationSuiteHost
import com.lanrovo.lanrovo.compose.ui.navigationsuite.navigation.NavigationSuiteScreenRoute

/**
 * The main screen's navigation graph, which MainNavigation hosts from the tabs' route: the tabs
 * (NavigationSuiteHost). The tabs' global actions (a template, a category's list, a project, a
 * More row) open screens of this graph or activities that are not in the build yet, so they end
 * here.
 */
fun NavGraphBuilder.mainGraph(navController: NavHostController, navState: LanrovoAppViewModel) {
    composable<NavigationSuiteScreenRoute> {
        NavigationSuiteHost(onGlobalAction = { })
    }
}
