/*
 * Adds a composable destination for LogsRoute, which shows LogsScreen, to the component's
 * navigation graph builder when constructed. It also exposes that builder and the component's nav
 * controller through the MediaPlaybackControl properties.
 */
package app.logs.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.lanrovo.feature.logs.navigation.LogsRoute
import component.AppComponent
import app.player6.MediaPlaybackControl

class LogsRouteBuilder(
    val appComponent: AppComponent
) : MediaPlaybackControl {

    override val state: NavGraphBuilder
        get() = appComponent.navGraphBuilder

    override val stats: NavHostController
        get() = appComponent.navController

    override val isPlaying: Boolean
        get() = appComponent.navController.f()

    /**
     * The route is added only here, so it exists on the graph only once an instance of this class
     * has been created.
     */
    init {

        // add navigation route
        appComponent.navGraphBuilder.composable<LogsRoute>(
            content = {
                // show screen
                LogsScreen()
            }
        )
    }
}
