package app.jalrobex

import androidx.navigation.compose.composable
import app.host.AppComponent
import app.screens.jalroBexContent
import app.transitions.enterTransition
import app.transitions.exitTransition
import com.lanrovo.feature.jalrobex.navigation.JalroBexRoute

/**
 * NavigationCallbacks calls are delegated to host, so openHelpAndSupport is the host's
 * implementation.
 */
class JalroBexNavHost(val host: AppComponent) :
    NavigationCallbacks by host {

    init {
        // The typeMap entry lets navigation encode and decode the JalroBexMode argument.
        // Push and pop use the same transitions.
        host.navGraphBuilder.composable<JalroBexRoute>(
            typeMap = modeSerializers,
            enterTransition = enterTransition,
            exitTransition = exitTransition,
            popEnterTransition = enterTransition,
            popExitTransition = exitTransition,
            content = jalroBexContent(
                host::popBackStack,
                ::openHelpAndSupport,
                host::navigateToMyVideos,
            ),
        )
    }
}
