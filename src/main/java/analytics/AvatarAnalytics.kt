package analytics

import androidx.core.os.bundleOf
import app.paywall.analytics.AnalyticsTracker

/** The avatar generator's analytics events (missing from the tree; written from its screen), through the app's tracker. */
class AvatarAnalytics(private val tracker: AnalyticsTracker) {
    fun logEvent(name: String, params: Map<String, Any?> = emptyMap()) {
        tracker.trackAction(name, bundleOf(*params.toList().toTypedArray()))
    }
}
