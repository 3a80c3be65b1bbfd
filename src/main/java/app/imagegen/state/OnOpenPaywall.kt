/*
 * Effect that asks for the paywall to open, carrying its analytics data.
 */
package app.imagegen.state

import app.paywall.analytics.PaywallAnalyticsData

data class OnOpenPaywall(val analyticsData: PaywallAnalyticsData) : GenerateEffect()
