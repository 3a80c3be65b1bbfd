/*
 * Effect carrying paywall analytics data; unlike the events here, it has no reduce step.
 */
package app.editor.player

import app.paywall.analytics.PaywallAnalyticsData

data class LaunchSubscriptionScreen(
    val analyticsData: PaywallAnalyticsData,
) : TtsViewEffect()
