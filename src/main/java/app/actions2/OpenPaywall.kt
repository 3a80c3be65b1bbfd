/*
 * A navigation event asking to open the paywall, with its analytics data attached.
 */
package app.actions2

import app.paywall.analytics.PaywallAnalyticsData

data class OpenPaywall(val paywallAnalyticsData: PaywallAnalyticsData): NavigationEvent()
