package app.screens

import androidx.navigation.NavController
import app.navigation.Navigator
import com.lanrovo.feature.myaccout.navigation.ChangePasswordRoute
import com.lanrovo.feature.myaccout.navigation.DefaultVisibilityRoute
import com.lanrovo.feature.myaccout.navigation.EditNameRoute

/**
 * Where the account page leads on the main graph: back, its edit-name, change-password and
 * default-visibility pages,
 * and the paywall (which
 * the app opens from the main screen's navigation, [onUpgrade]).
 */
class AccountNavigator(private val navController: NavController, private val onUpgrade: () -> Unit) : Navigator {

    override fun navigateBack() {
        navController.popBackStack()
    }

    fun openUpgrade() = onUpgrade()

    fun openEditName() = navController.navigate(EditNameRoute.INSTANCE)

    fun openChangePassword() = navController.navigate(ChangePasswordRoute.INSTANCE)

    fun openDefaultVisibility() = navController.navigate(DefaultVisibilityRoute.INSTANCE)
}
