package appnav

import androidx.navigation.NavHostController

/**
 * The app's main navigation, as the screens' navigators take it: its controller, on which they
 * open their routes (the templates' navigator opens a template's details and a category's list).
 */
fun interface ComposeFunction {
    fun navController(): NavHostController
}
