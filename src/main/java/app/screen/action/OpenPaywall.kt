/*
 * Global action carrying the analytics data for opening the paywall.
 */
package app.screen.action

import app.paywall.analytics.PaywallAnalyticsData

data class OpenPaywall(val analyticsData: PaywallAnalyticsData) : GlobalAction()
