/*
 * Resets the template screen view model when navigation reaches the "category" route, clearing
 * both the selected category and the selected screen. Any other route leaves that state unchanged.
 */
package app.screens2

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.lanrovo.redwood.templates.RedwoodTemplateScreenSelectionFragment

class ScreenDestinationListener(private val fragment: RedwoodTemplateScreenSelectionFragment) {
    fun onDestinationChanged(controller: NavController,destination: NavDestination) {
        if (destination.route == "category") {
            fragment.viewModel.apply {
                this@apply.updateSelectedCategoryState(null)
                updateSelectedScreen(null)
            }
        }
    }
}
