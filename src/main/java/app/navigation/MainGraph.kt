package app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.composable
import app.actions2.LanrovoAppViewModel
import app.more.MoreItemActions
import app.navigation.actions.HandleGlobalAction
import app.navigation3.NavigationSuiteHost
import com.lanrovo.lanrovo.compose.ui.navigationsuite.navigation.NavigationSuiteScreenRoute

/**
 * The main screen's navigation graph, which MainNavigation hosts from the tabs' route: the tabs
 * (NavigationSuiteHost). A More row's global action opens its screen (MoreItemActions); the other
 * global actions (a template, a category's list, a project) open screens of this graph or
 * activities that are not in the build yet, so they end here.
 */
fun NavGraphBuilder.mainGraph(navController: NavHostController, navState: LanrovoAppViewModel) {
    composable<NavigationSuiteScreenRoute> {
        val context = LocalContext.current
        NavigationSuiteHost(onGlobalAction = { (it as? HandleGlobalAction)?.let { global -> MoreItemActions.open(context, global.action) } })
    }
}
