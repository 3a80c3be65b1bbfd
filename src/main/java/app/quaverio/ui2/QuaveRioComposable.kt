/*
 * Builds the composable body of a navigation destination. It gets a QuaveRioViewModel from Koin
 * with mode and onResult as parameters. When the destination is nested, the view model is scoped
 * to the parent graph's back-stack entry. It reports each new back-stack entry to the view model
 * and renders QuaveRioContent with the given dialog, navigation, messaging, action and analytics
 * objects.
 */
package app.quaverio.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.actions.ActionsDispatcher
import app.analytics.Analytics
import app.messages.Messages
import app.ui.dialog.DialogState
import com.lanrovo.feature.quaverio.model.QuaveRioMode
import quaverio.QuaveRioContent
import quaverio.QuaveRioViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

fun quaveRioComposable(
    navController: NavController,
    mode: QuaveRioMode,
    onResult: () -> Unit,
    dialogState: DialogState,
    onNavigate: (String) -> Unit,
    messages: Messages,
    actions: ActionsDispatcher,
    analytics: Analytics,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackState ->
    val parameters = { parametersOf(mode, onResult) }

    // A nested destination shares the view model of its parent graph entry
    val parentRoute = navBackState.destination.parent?.route
    val viewModel: QuaveRioViewModel = if (parentRoute == null) {
        koinViewModel(parameters = parameters)
    } else {
        // Keyed on navBackState, so the parent lookup runs again only when the entry changes, not
        // on every recomposition.
        val parentEntry = remember(navBackState) {
            navController.getBackStackEntry(parentRoute)
        }
        koinViewModel(viewModelStoreOwner = parentEntry, parameters = parameters)
    }

    LaunchedEffect(navBackState) {
        // Runs once for each back-stack entry, not on each recomposition.
        viewModel.onBackStackEntry(navBackState)
    }

    QuaveRioContent(
        dialogState,
        onNavigate,
        viewModel,
        null,
        messages,
        actions,
        analytics,
    )
}
