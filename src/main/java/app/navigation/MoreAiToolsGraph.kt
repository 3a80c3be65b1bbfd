package app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.actions2.LanrovoAppViewModel
import app.navigation.host.MelnoVexRoute

/**
 * More AI tools' routes on the main graph: the credits screen (MelnoVexListScreenRoute, registered
 * by the first commit's MelnoVexRoute; going back pops it).
 */
fun NavGraphBuilder.moreAiToolsGraph(navController: NavHostController, navState: LanrovoAppViewModel) {
    MelnoVexRoute(null, this, navController)
}
