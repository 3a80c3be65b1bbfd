/*
 * Registers one composable route on the app component's navController when built, then exposes
 * that component's navigation through MediaPlaybackControl: back navigation, navController2 and
 * navController.
 */
package app.navigation2

import com.lanrovo.feature.about.navigation.AboutRoute
import com.lanrovo.feature.changeenvironment.navigation.ChangeEnvironmentRoute
import app.compose4.ComposableLambda
import component.AppComponent
import app.navgraph.RouteContent
import navhost.NavController
import navhost.NavController2
import app.player6.MediaPlaybackControl
import routes.addDestination
import app.stockui.TaskThunk

/**
 * Registers the change-environment destination when [routeIndex] is 1,
 * otherwise the about destination.
 */
public class NavHostDelegate(
    val appComponent: AppComponent,
    val routeIndex: Int,
) : MediaPlaybackControl {

    init {
        // Any routeIndex other than 1, including 0 and negative values, selects the about route.
        if (routeIndex == 1) {
            appComponent.navController.addDestination(
                ChangeEnvironmentRoute::class, emptyMap(), null, null, null, null,
                ComposableLambda(-1227824646, RouteContent(8, this), true),
            )
        } else {
            // The about content gets this delegate wrapped in a TaskThunk, while the
            // change-environment content gets the delegate itself.
            val callback = TaskThunk(28, this)
            appComponent.navController.addDestination(
                AboutRoute::class, emptyMap(), null, null, null, null,
                ComposableLambda(-553917060, RouteContent(6, callback), true),
            )
        }
    }

    /**
     * Returns the Boolean from navController2.navigateBack; both branches make the same call.
     */
    override fun isPlaying(): Boolean {
        return if (routeIndex == 0) {
            appComponent.navController2.navigateBack()
        } else {
            appComponent.navController2.navigateBack()
        }
    }

    override fun getStats(): NavController2 {
        return if (routeIndex == 0) {
            appComponent.navController2
        } else {
            appComponent.navController2
        }
    }

    /**
     * Both branches return the same navController that init registered the route on.
     */
    override fun getState(): NavController {
        return if (routeIndex == 0) {
            appComponent.navController
        } else {
            appComponent.navController
        }
    }
}
