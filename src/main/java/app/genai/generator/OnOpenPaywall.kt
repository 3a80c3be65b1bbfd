/*
 * Generator event to open the paywall, carrying the analytics data for it.
 */
package app.genai.generator

import app.paywall.analytics.PaywallAnalyticsData

data class OnOpenPaywall(
    val analyticsData: PaywallAnalyticsData,
) : GeneratorEvent()
