/*
 * Immutable state value that carries the AnalyticsData for a paywall opening.
 */
package app.ai.actions

import app.analytics.AnalyticsData

data class OpenPaywall(val paywallAnalyticsData: AnalyticsData) : RedwoodBaseState()
