/*
 * Effect requesting a paywall, carrying the analytics data to report with it.
 */
package app.aiimage.customize

import app.paywall.analytics.PaywallAnalyticsData

data class OpenPaywall(val analyticsData: PaywallAnalyticsData) : AIImageCustomizeEffect()
