package lc

import android.app.Dialog
import app.navigation.api.PaywallNavigator
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import app.paywall.analytics.PaywallReason
import com.lanrovo.lanrovo.editor.screen.welredor.WelredorActivity
import org.koin.android.ext.android.get

/** The subscription dialog's "continue" (a premium scene for a user without a plan): the paywall opens. */
class SubscriptionSuccessCallback(private val activity: WelredorActivity) {
    fun onSuccess(dialog: Dialog) {
        dialog.dismiss()
        activity.get<PaywallNavigator>().openPaywall(
            activity,
            analyticsData = PaywallAnalyticsData(PaywallAnalyticsSource.TEMPLATE_EDITOR, reason = PaywallReason.ADD_PREMIUM_SCREEN),
        )
    }
}
