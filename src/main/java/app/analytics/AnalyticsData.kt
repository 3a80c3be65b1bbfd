package app.analytics

/** The analytics data the generators open the paywall with (the paywall's own). */
typealias AnalyticsData = app.paywall.analytics.PaywallAnalyticsData
