/*
 * Builds the login navigation graph: three login-flow routes are registered on the navigator, each
 * building its screen with the shared store. Back presses pop that store's stack before falling
 * back to the dispatcher.
 */
package app.navigation.auth

import app.backpress.BackPressedDispatcher
import com.lanrovo.auth.ui.screens.login.LoginScreenRoute
import com.lanrovo.auth.ui.screens.loginwithemail.LoginWithEmailScreenRoute
import com.lanrovo.auth.ui.screens.signup.SignUpScreenRoute
import layout.LayoutScope
import navgraph.addGlideRequest
import navhost.NavController
import navhost.NavController2
import navigation.NavigationHost

class LoginNavGraph(
    private val onBack: BackPressedDispatcher?,
    override val navigator: NavController,
    store: NavController2,
) : NavigationHost {

    override val store = store

    init {
        navigator.addGlideRequest(
            LoginScreenRoute::class, emptyMap(), null, null, null, null
        ) {
            LoginScreen(store)
        }

        navigator.addGlideRequest(
            LoginWithEmailScreenRoute::class, emptyMap(), null, null, null, null
        ) {
            LoginWithEmailScreen(store)
        }

        navigator.addGlideRequest(
            SignUpScreenRoute::class, emptyMap(), null, null, null, null
        ) {
            SignUpScreen(store)
        }

        // Runs after all routes are registered, with the finished graph passed in.
        LayoutScope(this)
    }

    override fun handleBack(): Boolean {
        if (store.popBackStack()) {
            // Navigation is done
        } else {
            // With an empty back stack the dispatcher is cancelled, or nothing happens when none
            // was given.
            onBack?.cancel()
        }
        // The back event is always consumed
        return true
    }
}
