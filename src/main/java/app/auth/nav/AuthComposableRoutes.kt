/*
 * Renders one auth screen per instance, choosing it by the integer kind fixed at construction, and
 * wires that screen's callbacks to navigation. Forward moves go through the NavController. Every
 * back action goes to the owning AuthNavGraph, so an empty stack falls back to the host activity.
 */
package app.auth.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.auth.login.popUpToLoginScreen
import app.auth.loginwithemail.authScreen
import app.auth.loginwithemail.navigateToLoginWithEmailScreen
import app.auth.signup.LoginPopupContent
import app.auth.signup.navigateToSignUpScreen
import app.auth.ui.LoginScreen
import app.webview.navigateToSimpleWebViewScreen

/**
 * AuthNavGraph builds one instance per route, pairing kind 0, 1 and 2 with the login,
 * login-with-email and sign-up routes.
 */
class AuthComposableRoutes(
    val navController: NavController,
    val authNavGraph: AuthNavGraph,
    val kind: Int,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The branch depends only on kind, so the same instance always shows the same screen on
        // every recomposition.
        when (kind) {
            0 -> {
                LoginScreen(
                    null,
                    null,
                    onLoginWithEmail = navController::navigateToLoginWithEmailScreen,
                    onSignUp = navController::navigateToSignUpScreen,
                    onBack = authNavGraph::popBackStack,
                    onUrl = navController::navigateToSimpleWebViewScreen,
                )
            }

            // Kind 1 sends a successful result on to the simple web view screen through onSuccess.
            1 -> {
                authScreen(
                    null,
                    onSuccess = navController::navigateToSimpleWebViewScreen,
                    onBack = authNavGraph::popBackStack,
                )
            }

            else -> {
                // Any kind other than 0 or 1 lands here, including the 2 used for the sign-up
                // route.
                LoginPopupContent(
                    null,
                    onLogIn = navController::popUpToLoginScreen,
                    onBack = authNavGraph::popBackStack,
                    onUrl = navController::navigateToSimpleWebViewScreen,
                )
            }
        }
    }
}
