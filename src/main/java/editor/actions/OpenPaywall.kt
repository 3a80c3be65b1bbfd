/*
 * An effect that opens the paywall and carries the analytics data for why it opened.
 */
package editor.actions

import app.analytics.AnalyticsData

internal data class OpenPaywall(
    val analyticsData: AnalyticsData,
) : UiEffect()
