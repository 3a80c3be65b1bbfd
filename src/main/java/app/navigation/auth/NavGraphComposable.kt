/*
 * Supplies the composable content for the three auth destinations, and kind picks which route is
 * shown. Each branch builds its navigation callbacks from the NavController and the LoginNavGraph
 * and wraps them in remember. That keeps the same callback instances across recompositions until
 * their key object changes. The back callback is a NavActionCallback over
 * LoginNavGraph.popBackStack, and its kind (0, 1 or 2) matches the branch that builds it.
 */
package app.navigation.auth

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.auth.email.LoginWithEmailRoute
import app.auth.email.navigateToLoginWithEmailScreen
import app.auth.login.popUpToLoginScreen
import app.auth.signup.SignUpRoute
import app.auth.signup.navigateToSignUpScreen
import app.auth2.AuthRoute
import app.webview.navigateToSimpleWebViewScreen

/**
 * Content of the auth destinations; [kind] selects the screen (0: auth, 1: login with e-mail, else: sign up).
 */
class NavGraphComposable(
    private val navController: NavController,
    private val navigator: LoginNavGraph,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Any kind other than 0 or 1, including negative values, shows the sign-up route.
        when (kind) {
            0 -> {
                val onNavigateToLoginWithEmail = remember(navController) { navController::navigateToLoginWithEmailScreen }
                val onSignUpClick = remember(navController) { navController::navigateToSignUpScreen }
                val onNavigateBack = remember(navigator) {
                    // Passes arity 0, navigator as receiver, LoginNavGraph as owner, and the name
                    // and JVM signature of popBackStack, plus flags 8. The last argument is the
                    // kind; kinds 0 to 2 all run the same popBackStack in NavActionCallback.
                    NavActionCallback(0, navigator, LoginNavGraph::class.java, "popBackStack", "popBackStack()Z", 8, 0)
                }
                // The explicit (Int, String) -> Unit type argument fixes the function type the
                // reference is converted to.
                val onOpenWebView = remember<(Int, String) -> Unit>(navController) { navController::navigateToSimpleWebViewScreen }
                AuthRoute(
                    onNavigateToLoginWithEmail = onNavigateToLoginWithEmail,
                    onSignUpClick = onSignUpClick,
                    onNavigateBack = onNavigateBack,
                    onOpenWebView = onOpenWebView,
                )
            }
            1 -> {
                val onOpenWebView = remember<(Int, String) -> Unit>(navController) { navController::navigateToSimpleWebViewScreen }
                val onNavigateBack = remember(navigator) {
                    NavActionCallback(0, navigator, LoginNavGraph::class.java, "popBackStack", "popBackStack()Z", 8, 1)
                }
                LoginWithEmailRoute(
                    onOpenWebView = onOpenWebView,
                    onNavigateBack = onNavigateBack,
                )
            }
            else -> {
                // Only the sign-up screen also gets popUpToLoginScreen, next to the plain back
                // action.
                val onPopUpToLogin = remember(navController) { navController::popUpToLoginScreen }
                val onNavigateBack = remember(navigator) {
                    NavActionCallback(0, navigator, LoginNavGraph::class.java, "popBackStack", "popBackStack()Z", 8, 2)
                }
                val onOpenWebView = remember<(Int, String) -> Unit>(navController) { navController::navigateToSimpleWebViewScreen }
                SignUpRoute(
                    onPopUpToLogin = onPopUpToLogin,
                    onNavigateBack = onNavigateBack,
                    onOpenWebView = onOpenWebView,
                )
            }
        }
    }
}
