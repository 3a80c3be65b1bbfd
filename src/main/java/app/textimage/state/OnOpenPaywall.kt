package app.textimage.state

import app.analytics.AnalyticsData

/**
 * Carries AnalyticsData. It extends GenAiPriceCoefficientsSerializer rather than StateReducer.
 */
data class OnOpenPaywall(val analyticsData: AnalyticsData) : GenAiPriceCoefficientsSerializer()
