/*
 * Action asking for a paywall, carrying its analytics data.
 */
package app.myvideos2

import app.paywall.analytics.PaywallAnalyticsData

data class ShowPaywall(val analyticsData: PaywallAnalyticsData) : ProjectAction()
