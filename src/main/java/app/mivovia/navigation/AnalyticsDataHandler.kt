/*
 * Turns paywall analytics data into navigation to the paywall. On each call it finds the activity
 * behind the stored context and gives both the activity and the data to the paywall navigator.
 */
package app.mivovia.navigation

import app.paywall.analytics.PaywallAnalyticsData
import android.content.Context
import app.navigation.api.PaywallNavigator
import util.findActivity

public class AnalyticsDataHandler(
    private val paywallNavigator: PaywallNavigator,
    private val context: Context,
    private val tag: Int,
) : (PaywallAnalyticsData) -> Unit {
    /**
     * Tag 0 and every other tag run the same steps, so the tag does not change the outcome.
     */
    public override fun invoke(p1: PaywallAnalyticsData) {
        when (tag) {
            0 -> {
                val analyticsData = p1
                val activity = context.findActivity()
                paywallNavigator.navigate(activity, analyticsData = analyticsData)
            }
            else -> {
                val analyticsData = p1
                val activity = context.findActivity()
                paywallNavigator.navigate(activity, analyticsData = analyticsData)
            }
        }
    }
}
