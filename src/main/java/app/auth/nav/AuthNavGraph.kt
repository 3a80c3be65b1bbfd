/*
 * Registers the three auth destinations on a container's nav graph builder as soon as it is
 * constructed, giving each an AuthComposableRoutes with a distinct kind and a reference back to
 * this graph. Through NavGraphHost it exposes the builder and the controller. It also owns back
 * handling, where the controller is tried first and the activity handler is asked only when
 * nothing is left to pop.
 */
package app.auth.nav

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.core.ProxyAdapter
import app.navigation.NavGraphHost
import app.ui.back.ActivityBackHandler
import com.lanrovo.auth.ui.screens.login.LoginScreenRoute
import com.lanrovo.auth.ui.screens.loginwithemail.LoginWithEmailScreenRoute
import com.lanrovo.auth.ui.screens.signup.SignUpScreenRoute

/**
 * Auth Nav Graph
 */
class AuthNavGraph(
    private val backHandler: ActivityBackHandler?,
    navHostBuilder: NavGraphBuilder,
    navController: NavController,
) : NavGraphHost {

    /**
     * Container's Nav Host Builder
     */
    override val navHostBuilder = navHostBuilder

    /**
     * Container's Nav Controller instance
     */
    private val navController = navController

    /**
     * This is the same controller as the private field, exposed under the NavGraphHost member
     * name.
     */
    override val navigator: NavController = navController

    init {
        // Registration happens in init, so merely constructing the graph adds the routes to the
        // builder.
        val loginRoutes = AuthComposableRoutes(navController, this, 0)
        navHostBuilder.composable<LoginScreenRoute> { loginRoutes(this, it) }
        val loginWithEmailRoutes = AuthComposableRoutes(navController, this, 1)
        navHostBuilder.composable<LoginWithEmailScreenRoute> { loginWithEmailRoutes(this, it) }
        val signUpRoutes = AuthComposableRoutes(navController, this, 2)
        navHostBuilder.composable<SignUpScreenRoute> { signUpRoutes(this, it) }
        // ProxyAdapter receives this graph only after all three routes are registered.
        ProxyAdapter(this)
    }

    override fun popBackStack(): Boolean {
        // When is empty navigate back on host activity
        if (!navController.popBackStack()) {
            backHandler?.doOnBack()
        }
        // It reports true every time, whether the controller popped an entry or back was passed on
        // to the activity handler.
        return true
    }
}
