package de

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.navigation.api.PaywallNavigator
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import ce.PremiumContext

/** Opens the premium screen from the template editor (EditorActivity.openPremiumScreen), through the app's paywall navigator. */
class PremiumRouter(private val paywallNavigator: PaywallNavigator) {
    fun openPremium(activity: FragmentActivity, projectId: Long?, premiumContext: PremiumContext?, options: Bundle) {
        paywallNavigator.openPaywall(activity, projectId ?: premiumContext?.projectId, null, null, null, options,
            PaywallAnalyticsData(PaywallAnalyticsSource.TEMPLATE_EDITOR))
    }
}
