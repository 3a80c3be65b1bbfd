package tracking

import app.paywall.analytics.AnalyticsTracker
import org.koin.core.context.GlobalContext

/** Records that a feature was shown to the user (its analytics event), then runs [onTracked]. */
class FeatureTracker {
    private val tracker: AnalyticsTracker? get() = GlobalContext.getOrNull()?.getOrNull()

    fun track(feature: TrackedFeature, onTracked: () -> Unit) {
        tracker?.trackAction(feature.eventName, null)
        onTracked()
    }
}
