package app.navigation.host

import androidx.activity.OnBackPressedDispatcher
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.navigation.auth.LoginRoute

// Nav host content that registers the refill credits screen.
fun melnoVexNavHostContent(
    navController: NavHostController,
    backDispatcher: OnBackPressedDispatcher?,
): NavGraphBuilder.() -> Unit = {
    MelnoVexRoute(backDispatcher, this, navController)
}

// Nav host content that registers the login screens.
fun loginNavHostContent(
    navController: NavHostController,
    backDispatcher: OnBackPressedDispatcher?,
): NavGraphBuilder.() -> Unit = {
    LoginRoute(backDispatcher, this, navController)
}
