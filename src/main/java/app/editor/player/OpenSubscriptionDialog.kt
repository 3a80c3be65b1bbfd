/*
 * Effect carrying paywall analytics data, shaped the same as LaunchSubscriptionScreen.
 */
package app.editor.player

import app.paywall.analytics.PaywallAnalyticsData

data class OpenSubscriptionDialog(
    val analyticsData: PaywallAnalyticsData,
) : TtsViewEffect()
