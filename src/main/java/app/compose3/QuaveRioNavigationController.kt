/*
 * Plugs a nested navigation graph for the generator feature into the given graph builder as soon
 * as it is constructed. It then acts as that graph's screen navigator, handing out the controller
 * it was given. Back presses pop that controller first and fall back to the optional back
 * navigator.
 */
package app.compose3

import activity.BackNavigator
import com.lanrovo.feature.quaverio.generator.navigation.QuaveRioGeneratorBaseRoute
import com.lanrovo.feature.quaverio.generator.navigation.QuaveRioGeneratorRoute
import com.lanrovo.feature.quaverio.model.QuaveRioMode
import graph.GraphBuilders
import navigation.NavigationController
import navigation.NavigationGraphBuilder
import screens.ScreenNavigator

class QuaveRioNavigationController(
    graphBuilder: NavigationGraphBuilder,
    val navController: NavigationController,
    val backNavigator: BackNavigator?,
    mode: QuaveRioMode,
    callback: (Any?) -> Any?
) : ScreenNavigator {
    val currentNavController: NavigationController = navController

    init {
        // Runs during construction with this passed to the graph content, which works because
        // currentNavController is declared above this block and so is already set by then.
        GraphBuilders.nestedGraph(
            graphBuilder,
            QuaveRioGeneratorBaseRoute::class,
            QuaveRioGeneratorRoute,
            QuaveRioGraphContent(this, mode, navController, callback)
        )
    }

    override fun navigationController(): NavigationController {
        return currentNavController
    }

    override fun onBack(): Boolean {
        // Leaves the screen when there is nothing left to pop.
        if (!navController.popBackStack()) {
            backNavigator?.exit()
        }
        // Returns true on both paths, so the press counts as handled even when backNavigator is
        // null and nothing happens.
        return true
    }
}
