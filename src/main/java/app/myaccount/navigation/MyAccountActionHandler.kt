/*
 * Routes one user action from the account screen to the view model's navigator. The kind value is
 * set once when the handler is built and never changes, so each instance accepts only one action
 * family. Kind 0 either closes the screen, posts a support event, or opens the paywall. Every
 * other kind pushes a screen route onto the navigator's nav controller. Because the handler is a
 * plain one-argument function, it can be passed anywhere an action callback is expected.
 */
package app.myaccount.navigation

import account.MyAccountViewModel
import app.account.screen.AccountAction
import app.account.screen.ChangePasswordAction
import app.account.screen.CloseAction
import app.account.screen.DefaultVisibilityAction
import app.account.screen.EditNameAction
import app.account.screen.LocalAction
import app.account.screen.OpenSupportAction
import app.account.screen.UpgradeAction
import app.actions2.OpenSupportActionObject
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import app.paywall.analytics.PaywallReason
import com.lanrovo.feature.myaccout.navigation.ChangePasswordRoute
import com.lanrovo.feature.myaccout.navigation.DefaultVisibilityRoute
import com.lanrovo.feature.myaccout.navigation.EditNameRoute

// Kind 0 handles account actions; any other kind handles local navigation actions.
class MyAccountActionHandler(
    private val viewModel: MyAccountViewModel,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(action: Any?) {
        when (kind) {
            0 -> {
                // The cast throws if the action is null or not an AccountAction. The handler must
                // only be wired to a source of the matching family.
                val accountAction = action as AccountAction
                when (accountAction) {
                    CloseAction -> viewModel.close()
                    OpenSupportAction -> viewModel.navigator.events.post(OpenSupportActionObject)
                    UpgradeAction -> {
                        // The paywall is tagged with the account source and the upgrade reason, so
                        // its analytics show where it was opened and why.
                        val analyticsData = PaywallAnalyticsData(
                            PaywallAnalyticsSource.MY_ACCOUNT,
                            reason = PaywallReason.UPGRADE
                        )
                        viewModel.navigator.openPaywall(analyticsData)
                    }
                }
            }
            else -> {
                val navigator = viewModel.navigator
                // Same rule as the account branch: a null or foreign action makes this cast throw.
                val localAction = action as LocalAction
                when (localAction) {
                    // Each local action maps to exactly one route, passed with a null second
                    // argument.
                    EditNameAction -> navigator.navController.navigate(EditNameRoute, null)
                    ChangePasswordAction -> navigator.navController.navigate(ChangePasswordRoute, null)
                    DefaultVisibilityAction -> navigator.navController.navigate(DefaultVisibilityRoute, null)
                }
            }
        }
    }
}
