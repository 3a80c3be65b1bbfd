package app.credits

import androidx.core.os.bundleOf
import app.paywall.analytics.AnalyticsTracker

/**
 * An analytics event with its parameters as the credits screen logs it (CreditStatusHandler's
 * `analytics.logEvent(name, params)`), sent through the app's tracker.
 */
fun AnalyticsTracker.logEvent(name: String, params: Map<String, Any?>?) {
    trackAction(name, params?.let { bundleOf(*it.toList().toTypedArray()) })
}
