/*
 * Returns, per integer kind, one of these: the fragment's j0() result; an AnalyticsTracker,
 * SessionManager or PlaybackEngine resolved through Koin from the fragment; or, for any other
 * kind, the fragment itself.
 */
package app.redwood.ui

import com.lanrovo.lanrovo.RedwoodFragment
import app.analytics.AnalyticsTracker
import app.data.SessionManager
import app.dispatch5.PlaybackEngine
import org.koin.android.ext.android.get

class RedwoodFragmentProvider(
    private val fragment: RedwoodFragment,
    private val kind: Int,
) : Function0<Any> {
override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.j0()
            1 -> fragment.get<AnalyticsTracker>()
            2 -> fragment.get<SessionManager>()
            3 -> fragment.get<PlaybackEngine>()
            else -> fragment
        }
    }
}
