/*
 * A side effect asking to open the paywall, carrying its analytics data.
 */
package app.editor.references

import app.analytics.AnalyticsData

data class OnOpenPaywall(
    val analyticsData: AnalyticsData
) : SideEffect()
