/*
 * Effect for a storage limit error, carrying paywall analytics data.
 */
package app.tordevan

import app.paywall.analytics.PaywallAnalyticsData

data class ShowStorageLimitError(
    val analyticsData: PaywallAnalyticsData
) : MediaSelectionBase()
