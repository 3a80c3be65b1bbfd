/*
 * Effect emitted to open the paywall with the given analytics data.
 */
package app.genai.credits

import app.paywall.analytics.PaywallAnalyticsData

data class OpenPaywall(
    val analyticsData: PaywallAnalyticsData,
) : RedwoodBase()
