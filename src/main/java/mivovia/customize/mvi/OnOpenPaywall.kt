/*
 * Effect that asks the screen to open the paywall with the given analytics data.
 */
package mivovia.customize.mvi

import app.paywall.analytics.PaywallAnalyticsData

internal data class OnOpenPaywall(val analyticsData: PaywallAnalyticsData) : ViewEvent()
