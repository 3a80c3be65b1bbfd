/*
 * Hosts the app's navigation graph. The caller supplies the controller, the start destination and
 * a builder that declares the destinations. Every forward navigation fades the new screen in and
 * the old one out. Going back does the same with its own pair of specs, so each of the four
 * directions can be retimed on its own without touching the others.
 */
package app.ui

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

@Composable
fun AppNavHost(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    startDestination: Any,
    builder: NavGraphBuilder.() -> Unit,
) {
    // All four transitions are 500 ms fades, remembered so the specs are not rebuilt on
    // recomposition.
    val enterSpec = remember { tween<Float>(500) }
    val exitSpec = remember { tween<Float>(500) }
    val popEnterSpec = remember { tween<Float>(500) }
    val popExitSpec = remember { tween<Float>(500) }
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        enterTransition = { fadeIn(enterSpec) },
        exitTransition = { fadeOut(exitSpec) },
        popEnterTransition = { fadeIn(popEnterSpec) },
        popExitTransition = { fadeOut(popExitSpec) },
        builder = builder,
    )
}
