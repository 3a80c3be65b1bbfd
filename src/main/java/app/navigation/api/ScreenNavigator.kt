package app.navigation.api

import androidx.navigation.NavHostController

/**
 * A screen's way back out of its navigation graph (MelnoVexRoute implements it for the credits
 * screen): its graph's controller, and going back (true when handled).
 */
interface ScreenNavigator {
    val navController: NavHostController

    fun navigateBack(): Boolean
}
