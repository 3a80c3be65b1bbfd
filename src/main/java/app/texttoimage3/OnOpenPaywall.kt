/*
 * Effect requesting the paywall, carrying analytics data for that opening.
 */
package app.texttoimage3

import app.analytics.AnalyticsData

data class OnOpenPaywall(val analyticsData: AnalyticsData) : Effect()
