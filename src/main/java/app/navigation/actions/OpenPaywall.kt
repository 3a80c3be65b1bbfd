/*
 * A global event that carries paywall analytics data for opening a paywall.
 */
package app.navigation.actions

import app.paywall.analytics.PaywallAnalyticsData as AnalyticsData

data class OpenPaywall(
    val analyticsData: AnalyticsData,
) : GlobalEvent()
