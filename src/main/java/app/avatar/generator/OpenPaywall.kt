/*
 * Effect value holding one analytics payload; it has no behavior.
 */
package app.avatar.generator

import app.analytics.AnalyticsData

data class OpenPaywall(val analyticsData: AnalyticsData) : Effect()
