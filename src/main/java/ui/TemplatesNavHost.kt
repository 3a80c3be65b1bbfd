package ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/**
 * The templates' own navigation (see all, a category's list, a template's details), over its own
 * controller, starting at the route the main route names.
 */
@Composable
fun TemplatesNavHost(
    navController: NavHostController,
    startRoute: Any,
    builder: NavGraphBuilder.() -> Unit,
) {
    NavHost(navController = navController, startDestination = startRoute, builder = builder)
}
