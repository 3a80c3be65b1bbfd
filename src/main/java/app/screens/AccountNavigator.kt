package app.screens

import androidx.navigation.NavController
import app.navigation.Navigator
import com.lanrovo.feature.myaccout.navigation.ChangePasswordRoute
import com.lanrovo.feature.myaccout.navigation.DefaultVisibilityRoute
import com.lanrovo.feature.myaccout.navigation.EditNameRoute

/**
 * Where the account page leads on the main graph: back, its edit-name, change-password and
 * default-visibility pages, the paywall ([onUpgrade]) and the delete-account pages
 * ([onDeleteAccount]), which the app opens from the main screen's navigation.
 */
class AccountNavigator(
    private val navController: NavController,
    private val onUpgrade: () -> Unit,
    private val onDeleteAccount: () -> Unit = {},
) : Navigator {

    override fun navigateBack() {
        navController.popBackStack()
    }

    fun openUpgrade() = onUpgrade()

    /** The delete-account pages, which the app opens from the main screen's navigation. */
    fun openDeleteAccount() = onDeleteAccount()

    fun openEditName() = navController.navigate(EditNameRoute.INSTANCE)

    fun openChangePassword() = navController.navigate(ChangePasswordRoute.INSTANCE)

    fun openDefaultVisibility() = navController.navigate(DefaultVisibilityRoute.INSTANCE)
}
