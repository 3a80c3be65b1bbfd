/*
 * Describes a one-off export purchase for a project at a render quality, along with paywall
 * analytics data.
 */
package app.project.sync2

import app.media3.VideoQuality
import app.paywall.analytics.PaywallAnalyticsData

data class SingleExportPurchase(
    val projectId: Long,
    val renderQuality: VideoQuality,
    val paywallAnalyticsData: PaywallAnalyticsData
) : ScreenProvider
