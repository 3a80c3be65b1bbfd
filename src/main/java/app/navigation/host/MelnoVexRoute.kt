/*
 * Registers the MelnoVex list screen in a navigation graph when constructed and serves as that
 * screen's ScreenNavigator for back navigation.
 */
package app.navigation.host

import androidx.activity.OnBackPressedDispatcher
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.navigation.api.ScreenNavigator
import com.lanrovo.feature.melnovex.MelnoVexListScreen
import com.lanrovo.feature.melnovex.navigation.MelnoVexListScreenRoute

class MelnoVexRoute(
    private val backDispatcher: OnBackPressedDispatcher?,
    navHost: NavGraphBuilder,
    override val navController: NavHostController,
) : ScreenNavigator {
    /**
     * Registration runs in init, so building the object inside a NavGraphBuilder block adds the
     * destination.
     */
    init {
        navHost.composable<MelnoVexListScreenRoute> {
            MelnoVexListScreen(navigator = this@MelnoVexRoute)
        }
    }

    override fun navigateBack(): Boolean {
        // Hands the back press to the activity when there is nothing left to pop.
        if (!navController.popBackStack()) {
            backDispatcher?.onBackPressed()
        }
        // Reports the back press as handled in every case, including when backDispatcher is null
        // and nothing was popped.
        return true
    }
}
