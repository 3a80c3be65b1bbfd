/*
 * A ProjectEvent that asks for a paywall, carrying its analytics data.
 */
package app.editor.events

import app.analytics.AnalyticsData

data class OpenPaywallEvent(val analyticsData: AnalyticsData) : ProjectEvent()
