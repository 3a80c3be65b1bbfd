package com.lanrovo.myprofile.ui

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController

/** The delete-account pages' moves on the app's navigation graph. */
object NavigationUtils {

    /** Follows [actionId] of the current destination with [bundle] as the next page's arguments. */
    fun navigate(@IdRes actionId: Int, navController: NavController, bundle: Bundle? = null) {
        navController.navigate(actionId, bundle)
    }

    /** Back to the page before this one. */
    fun navigateBack(navController: NavController) {
        navController.popBackStack()
    }

    /** Back to [destinationId] on the back stack (and off it too when [inclusive]). */
    fun popBackStack(navController: NavController, @IdRes destinationId: Int, inclusive: Boolean) {
        navController.popBackStack(destinationId, inclusive)
    }
}
