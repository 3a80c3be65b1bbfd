package session

import android.os.SystemClock
import androidx.core.os.bundleOf
import app.paywall.analytics.AnalyticsTracker
import org.koin.core.context.GlobalContext

/**
 * A Redwood editing session for analytics (RedwoodActivity makes it when the editor opens and
 * releases it when the editor goes): its start and, on release, its length in seconds.
 */
class AnalyticsSession {
    private val startedAt = SystemClock.elapsedRealtime()
    private val tracker: AnalyticsTracker? get() = GlobalContext.getOrNull()?.getOrNull()

    init {
        tracker?.trackAction("redwood_session_start", null)
    }

    fun release() {
        val seconds = (SystemClock.elapsedRealtime() - startedAt) / 1000
        tracker?.trackAction("redwood_session_end", bundleOf("duration" to seconds))
    }
}
