package analytics

import android.os.Bundle
import app.paywall.analytics.AnalyticsTracker

/**
 * The analytics the AI video generator reports to (missing from the tree; written from its callers,
 * which log an event by name with its parameters): the app's tracker.
 */
class Analytics(private val tracker: AnalyticsTracker) : IAnalytics {
    override fun logEvent(name: String, params: Map<String, Any?>?) {
        val extras = params?.let { Bundle().apply { it.forEach { (key, value) -> putString(key, value?.toString()) } } }
        tracker.trackAction(name, extras)
    }
}
